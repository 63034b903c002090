/*
 * Applies the main venue switch to HomeFragment. A value of 1 loads the venue URL into htmlView
 * and shows the switch layout; any other value hides the layout. The title is set in both cases.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.content.Context
import android.view.View

import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeSwitchBean

class HomeSwitchCallback(
    private val fragment: HomeFragment,
    context: Context?
) : StringCallBack<HttpRoot<HomeSwitchBean>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<HomeSwitchBean>>) {

        if (response.body().content.appMainVenueSwitch==1) {
            fragment.htmlView.loadPage(response.body().content.appMainVenueUrl)
        }

        fragment.checkView.switchLayout.visibility=if (response.body().content.appMainVenueSwitch==1) View.VISIBLE else View.GONE
        fragment.checkView.setTitle(response.body().content.appMainVenueTitle)

        // The loaded flag limits the automatic tab click to the first successful response, so
        // later responses leave the current tab alone. onError, by contrast, clicks the home tab
        // every time.
        if (!fragment.loaded) {
            when(response.body().content.appMainVenueSwitch) {
                1 -> fragment.checkView.venueTab.performClick()
                else -> fragment.checkView.homeTab.performClick()
            }
            fragment.loaded = true
        }

    }

    override fun onError(response: Response<HttpRoot<HomeSwitchBean>>) {
        fragment.checkView.switchLayout.visibility=View.GONE
        fragment.checkView.homeTab.performClick()
    }

    override fun onFinish() {

    }
}
