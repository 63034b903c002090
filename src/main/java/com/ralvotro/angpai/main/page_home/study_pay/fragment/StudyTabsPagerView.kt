/*
 * Custom view group that pairs a horizontal tab strip (a RecyclerView with a HomeMultiTypeAdapter)
 * with a ViewPager. A tab tap moves the pager to that index, and a page change marks only the
 * matching entry of tabList checked and redraws the strip, so both stay on the same position. The
 * adapter is made in iniCreate and bound in iniView, so iniView relies on iniCreate having run
 * first.
 */
package com.ralvotro.angpai.main.page_home.study_pay.fragment

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter3.HomeMultiTypeAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.base.XXTabBean

/**
 * The 选集 / 简介 tabs of a course above their pages. The pages' events reach the screen through
 * this view's listener.
 */
class StudyTabsPagerView : BaseXViewGroup {
    lateinit var recyclerView: RecyclerView
    lateinit var viewPager: ViewPager
    lateinit var tabAdapter: HomeMultiTypeAdapter
    /**
     * Checked state is kept in tabList, which the page listener updates, so it must line up index
     * for index with the adapter's tabs and the pager's pages.
     */
    var tabList: ArrayList<XXTabBean> = ArrayList()
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    lateinit var episodeFragment: EpisodeFragment
    lateinit var introFragment: IntroFragment

    /** The tabs as the adapter holds them. */
    val data: List<Any>
        get() = tabAdapter.data

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.x_home_study_tabs

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        tabAdapter = HomeMultiTypeAdapter(ArrayList<Any>())
    }

    override fun iniView() {
        super.iniView()
        recyclerView = findViewById(R.id.x_home_study_tabs_re)
        viewPager = findViewById(R.id.x_home_study_tabs_pager)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = tabAdapter
    }

    override fun initListener() {
        super.initListener()
        tabAdapter.setOnItemClickListener { _, _, position -> viewPager.currentItem = position }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                for (i in tabList.indices) {
                    // For example, selecting page 1 sets isCheck true on tabList[1] and false on
                    // every other entry.
                    tabList[i].isCheck = i == position
                }
                tabAdapter.notifyDataSetChanged()
            }
        })
    }
}
