/*
 * Applies results from the home callbacks to HomeFragment when run from a view's message queue.
 * Mode 0, posted by HomeDataCallback, builds the top tabs and pager when the title list passes the
 * g_2.B check. It then binds the NewHomeItem to the home page and top view and hides the empty and
 * loading views. Any other mode, posted by HomeJudgeCallback, shows the JudgePass message in an
 * XXPopup. The callback and payload must match the mode, since both are cast outside any try.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.apkfuns.logutils.LogUtils
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.base.xxbase.XXPopup
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.base.PostDiy
import com.ralvotro.angpai.bean.common.HomeNav
import com.ralvotro.angpai.bean.home_bean.JudgePass
import com.ralvotro.angpai.bean.home_bean.NewHomeItem
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener
import com.ralvotro.angpai.main.page_home.diy_room.DiyListFragment
import com.ralvotro.angpai.main.page_home.home.more.HomeMoreFragment
import pager.HomePagerAdapter

/**
 * [mode] 0 = 更新home首页数据
 * [mode] 其他 = 展示pass对话框
 */
class HomeUpdateTask(
    private val callback: StringCallBack<*>,
    private val payload: Any?,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val self = callback as HomeDataCallback

                var tabEmpty = false
                // If the titles check throws, the error is logged and the task stops before
                // anything is bound.
                try {
                    tabEmpty = kotlin.jvm.internal.g_2.B(self.fragment.titles)
                } catch (e: Exception) {
                    LogUtils.e(e)
                    return
                }

                val b = payload as NewHomeItem

                try {
                    // 只有tab为空时才更新顶部tab
                    if (tabEmpty) {
                        // Titles and fragments are appended together, one pair per menu entry, so
                        // each title's pager index matches its fragment. Example: entries with
                        // TYPE 0, 2, 1 give a HomeMoreFragment, a DiyListFragment, then a
                        // HomeMoreFragment.
                        HomeFragment.resetTabs(self.fragment)
                        if (!kotlin.jvm.internal.g_2.B(b.app_top_menu)) {
                            for (i in b.app_top_menu!!.indices) {
                                self.fragment.titles.add(b.app_top_menu!![i].NAME)

                                if (b.app_top_menu!![i].TYPE==0 || b.app_top_menu!![i].TYPE==1){
                                    val nav: HomeNav = b.app_top_menu!![i]
                                    val bundle = Bundle()
                                    bundle.putSerializable("HomeNav", nav)
                                    val moreFragment: Fragment = HomeMoreFragment()
                                    moreFragment.arguments = bundle
                                    self.fragment.fragments.add(moreFragment)
                                }else{
                                    // Every TYPE other than 0 or 1 opens a DIY list, filtered by
                                    // the entry's SPECIAL_DISTRICT_ID.
                                    val bean= PostDiy()
                                    bean.specialDistrictId=b.app_top_menu!![i].SPECIAL_DISTRICT_ID
                                    val bundle = Bundle()
                                    bundle.putSerializable("PostDiy", bean)
                                    val diyFragment: Fragment = DiyListFragment()
                                    diyFragment.arguments = bundle
                                    self.fragment.fragments.add(diyFragment)
                                }

                            }
                        }

                        self.fragment.pagerAdapter = HomePagerAdapter(
                            self.fragment.childFragmentManager, self.fragment.fragments,
                            self.fragment.titles
                        )
                        self.fragment.viewPager.adapter = self.fragment.pagerAdapter
                        self.fragment.tabLayout.setViewPager(self.fragment.viewPager)
                        // Setting the limit to the tab count keeps every page alive off screen;
                        // three tabs give a limit of 3.
                        self.fragment.viewPager.offscreenPageLimit = self.fragment.titles.size
                    }

                    // Binding runs on every update, whether or not tabs were built. If it throws,
                    // the exception is logged and the empty and loading views keep their current
                    // visibility.
                    self.fragment.homeFragment.bindHomeData(b)
                    self.fragment.topView?.bindTop(b.indexTopApp,b.indexTopAppRight)
                    self.fragment.emptyView.visibility = View.GONE
                    self.fragment.loadingView.visibility = View.GONE

                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
            else -> {
                val self = callback as HomeJudgeCallback

                val b = payload as JudgePass
                val bh: BaseXPopup = XXPopup(self.fragment.context, b.msg,"知道了", AvatarClickListener(1))

                bh.setAutoHide(false);
                bh.show()        // 显示
            }
        }

    }
}
