package com.ralvotro.angpai.main.page_home.study_pay

import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.base.XXTabBean

/**
 * 免费课程 / 用户课程 picked (100, tab): the course type is the tab's place, from 1, and the list
 * reloads for the selected category.
 */
class StudyCategoryChangeListener(private val activity: StudyActivity) : OnAppListener.OnViewChangeListener {
    override fun onCallback(action: Int, vararg args: Any?) {
        if (action == 100) {
            activity.selectedIndex = activity.categoryView.tabs.indexOf(args[0] as XXTabBean) + 1
            activity.listView.category = activity.selectedTab
            activity.listView.type = activity.selectedIndex
            activity.listView.refreshLoading()
        }
    }
}
