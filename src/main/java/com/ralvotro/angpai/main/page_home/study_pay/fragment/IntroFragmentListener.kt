package com.ralvotro.angpai.main.page_home.study_pay.fragment

import com.ralvotro.angpai.base.OnAppListener

/**
 * Passes the introduction page's events on to the listener of the tabs view.
 */
class IntroFragmentListener(private val tabsPager: StudyTabsPagerView) : OnAppListener.OnViewChangeListener {
    override fun onCallback(action: Int, vararg args: Any?) {
        tabsPager.getListener().onCallback(action, *args)
    }
}
