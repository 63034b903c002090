/*
 * Turns a paged goods response into list items for HomeTuijView and sets the view's visibility
 * from the result. An error or a non-perfect success hides the view. A perfect success replaces
 * the adapter's data and shows the view only when that data is non-empty.
 */
package com.ralvotro.angpai.main.page_home.home.view.tuij_list

import android.content.Context
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.HomeButListBase

class TuijDataCallback(
    val holder: HomeTuijView,
    context: Context
) :
    StringCallBack<HttpRoot<XPageData<Goods>>>(context) {
    override fun onError(response: Response<HttpRoot<XPageData<Goods>>>?) {
        super.onError(response)
        holder.setVisibility(View.GONE)
    }

    override fun onSuccessOther(response: Response<HttpRoot<XPageData<Goods>>>?) {
        super.onSuccessOther(response)
        holder.setVisibility(View.GONE)
    }

    /**
     * Each Goods becomes one HomeButListBase of type 2, so 3 goods give 3 grid items and a visible
     * view, while 0 goods give an empty grid and a hidden view.
     */
    override fun onSuccessPerfect(response: Response<HttpRoot<XPageData<Goods>>>) {
        try {
            val goods = response.body().content.data
            val list: ArrayList<HomeButListBase> = ArrayList()
            for (i in goods.indices) {
                val base = HomeButListBase(2)
                base.goodsList = goods.get(i)
                list.add(base)
            }
            // setNewData runs before the visibility check, so an empty result also clears any
            // items that were shown earlier.
            holder.adapter.setNewData(list)

            if (list.isEmpty()) {
                holder.setVisibility(View.GONE)
            } else {
                holder.setVisibility(View.VISIBLE)
            }

        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
