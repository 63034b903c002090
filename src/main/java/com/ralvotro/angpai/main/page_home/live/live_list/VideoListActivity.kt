/*
 * Builds a screen with two tabs whose pages are VideoZbFragment and VideoHbFragment, titled 直播 and
 * 回放. initCreate fills titles and fragments in matching order. initView hands both to a
 * TabPagerAdapter and binds the SlidingTabLayout to the ViewPager. Because both lists start empty,
 * initView has to run after initCreate or the pager gets no pages.
 */
package com.ralvotro.angpai.main.page_home.live.live_list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.tools.TabPagerAdapter

/**
 * 直播列表
 */
class VideoListActivity : BaseXActivity() {
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: SlidingTabLayout
    var titles: ArrayList<String> = ArrayList()
    var fragments: ArrayList<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_video_list
    }

    companion object{
        const val defaultTab = 0
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        isTopVisible(true)
        setTitleText("直播列表")
        // Both lists are rebuilt here, so index 0 of titles labels index 0 of fragments; adding to
        // one list without the other shifts every tab's label.
        titles = ArrayList()
        fragments = ArrayList()
        titles.add("直播")
        titles.add("回放")
        val bundle1 = Bundle()
        val videoZbFragment = VideoZbFragment()
        videoZbFragment.arguments = bundle1
        fragments.add(videoZbFragment)
        val bundle2 = Bundle()
        val videoHbFragment = VideoHbFragment()
        videoHbFragment.arguments = bundle2
        fragments.add(videoHbFragment)
    }
    override fun initView() {
        super.initView()
        viewPager = findViewById(R.id.pager)
        tabLayout  = findViewById(R.id.video_sliding_tab)
        // Titles become an array in the same order as fragments, one label per page.
        val adapter = TabPagerAdapter(supportFragmentManager, fragments, if ( titles.isNullOrEmpty()) arrayOf() else  titles.toTypedArray())
        viewPager.setAdapter(adapter)
        tabLayout.setViewPager(viewPager)
    }
}
