/*
 * Stores the tapped category tab, which is the second argument, on StudyActivity and reloads the
 * course list for it.
 */
package com.ralvotro.angpai.main.page_home.study_pay

import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.study_bean.StudyTabBean

/**
 * A category tab picked (100, position, tab): lists that category's courses.
 */
class StudyTabChangeListener(private val activity: StudyActivity) : OnAppListener.OnViewChangeListener {
    override fun onCallback(action: Int, vararg args: Any?) {
        if (action == 100) {
            activity.selectedTab = args[1] as StudyTabBean
            activity.listView.category = activity.selectedTab
            // The type stays at the current selectedIndex, so a tab change keeps whichever course
            // type was already chosen.
            activity.listView.type = activity.selectedIndex
            activity.listView.refreshLoading()
        }
    }
}
