/*
 * Shows or hides the owner's dfcView from an ad response. It is shown with the first item only
 * when the list is non-empty and that item has a non-empty img, and it is hidden in every other
 * case, including a failed request.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.bean.XPageList
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.HomeBanner

class HomeBannerCallback(val owner: HomeListFragment, context: Context?) : StringCallBack<HttpRoot<XPageList<HomeBanner>>>(context) {

    override fun onSuccessPerfect(response: Response<HttpRoot<XPageList<HomeBanner>>>) {
        // Only list[0] is checked; for a list of [ {img: ""}, {img: "a.png"} ] the view is hidden.
        if (!response.body().content.list.isNullOrEmpty()
            && !TextUtils.isEmpty(response.body().content.list[0].img)) {
            owner.dfcView.visibility = View.VISIBLE
            owner.dfcView.setImg(response.body().content.list[0])
        } else {
            owner.dfcView.visibility = View.GONE
        }
    }

    override fun onError(response: Response<HttpRoot<XPageList<HomeBanner>>>?) {
        owner.dfcView.visibility = View.GONE
    }

}
