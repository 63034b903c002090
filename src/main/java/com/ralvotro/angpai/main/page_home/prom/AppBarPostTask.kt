package com.ralvotro.angpai.main.page_home.prom

import com.google.android.material.appbar.AppBarLayout

/**
 * Posted once the app bar is laid out: pull-to-refresh only works while the app bar is fully
 * expanded, so pulling a scrolled list does not refresh the page.
 */
class AppBarPostTask(private val activity: NewPromActivity) : Runnable {
    override fun run() {
        activity.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            activity.refreshLayout.setEnableRefresh(offset >= 0)
        })
    }
}
