/*
 * Shows the episode list for the course passed in the "XXTabBean" argument and forwards choices to
 * the fragment's listener. The list view's own events pass through unchanged, and a row tap marks
 * that one episode checked and reports it as action 100 with its StudyFenjiBean.
 */
package com.ralvotro.angpai.main.page_home.study_pay.fragment

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.bean.base.XXTabBean
import com.ralvotro.angpai.bean.study_bean.StudyBean
import com.ralvotro.angpai.bean.study_bean.StudyFenjiBean
import com.ralvotro.angpai.main.page_home.study_pay.view.StuXuanjiListView

/**
 * 选集: the episodes of the course (the StudyBean in the tab's data). The first episode, and any
 * episode tapped, is reported as 100.
 */
class EpisodeFragment : BaseXFragment() {
    lateinit var listView: StuXuanjiListView

    override fun getLayoutId(): Int = R.layout.x_home_study_episode

    override fun initView() {
        super.initView()
        listView = findViewById(R.id.x_home_study_episodes)
        // With no argument, or a tab without data, study stays null.
        listView.study = (arguments?.getSerializable("XXTabBean") as XXTabBean?)?.data as StudyBean?
    }

    override fun initListener() {
        super.initListener()
        listView.setOnViewChangeListener(OnAppListener.OnViewChangeListener { what, data -> getListener().onCallback(what, *data) })
        listView.getAdapter().setOnItemClickListener { adapter, _, position ->
            for (i in adapter.data.indices) {
                (adapter.data[i] as StudyFenjiBean).isCheck = i == position
            }
            // The loop above leaves only the tapped row checked, e.g. position 2 of 4 sets isCheck
            // true for index 2 alone, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
            getListener().onCallback(100, adapter.data[position])
        }
    }

    override fun initData() {
        super.initData()
        listView.refreshLoading()
    }
}
