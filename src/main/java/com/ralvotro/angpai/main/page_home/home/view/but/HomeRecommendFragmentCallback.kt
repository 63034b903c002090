/*
 * Handles the response to a paged recommended-goods request and writes page numbers and list items
 * straight into HomeRecommendFragment's fields and adapter. A code other than 200, an empty page,
 * an error, an "other" success and any exception all fall back to the fragment's empty state. Page
 * 1, or a missing page number, replaces the list and may begin with an ad item. Later pages are
 * appended. onFinish ends the load-more state when the request finishes.
 */
package com.ralvotro.angpai.main.page_home.home.view.but

import android.content.Context
import android.view.View
import com.lornelio.xbase.ui.other.CmToast
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.HomeButListBase

class HomeRecommendFragmentCallback internal constructor(
    private val ownerFragment: HomeRecommendFragment,
    context: Context?
) : StringCallBack<HttpRoot<XPageData<Goods?>?>?>(context) {
    override fun onSuccessPerfect(response: Response<HttpRoot<XPageData<Goods?>?>?>) {
        try {

            // body() is force-unwrapped, so a null body throws and the catch at the end shows the
            // empty state.
            if (response.body()!!.code != 200) {
                CmToast.showLong(ownerFragment.context, response.body()!!.message)
                HomeRecommendFragment.showEmptyState(ownerFragment)
                return
            }
            val xPageData = response.body()!!.content
            if (xPageData?.data.isNullOrEmpty()) {
                HomeRecommendFragment.showEmptyState(ownerFragment)
                return
            }
            ownerFragment.lastPage = xPageData?.last_page ?: 0
            ownerFragment.currentPage = xPageData?.current_page?: 0
            // Load-more is switched off on the last page. current_page 3 with last_page 3 disables
            // it, while 2 of 3 keeps it on. Missing values both become 0, which also disables it.
            if (ownerFragment.currentPage >= ownerFragment.lastPage) {
                ownerFragment.refreshLayout.setEnableLoadMore(false)
            } else {
                ownerFragment.refreshLayout.setEnableLoadMore(true)
            }
            // Both the empty and loading placeholders are hidden only once real data is present.
            ownerFragment.findViewById<View>(R.id.but_empty).visibility = View.GONE
            ownerFragment.findViewById<View>(R.id.but_loading).visibility = View.GONE
            val goodsList = xPageData?.data
            val listX: MutableList<HomeButListBase> = ArrayList()
            // Elvis binds tighter than <=, so a missing current_page counts as 0 and is treated as
            // the first page.
            if (xPageData?.current_page?:0 <= 1) {
                if (!ownerFragment.recommendPic.isNullOrEmpty()) {
                    //添加推荐广告
                    val base = HomeButListBase(1)
                    base.recommendPic = ownerFragment.recommendPic
                    listX.add(base)
                }
            }
            for (i in goodsList!!.indices) {
                val base = HomeButListBase(2)
                base.goodsList = (goodsList.get(i))
                listX.add(base)
            }
            // The first page replaces the adapter's contents, so a pull-to-refresh does not
            // duplicate items. Later pages append.
            if (ownerFragment.currentPage <= 1) {
                ownerFragment.listAdapter.setNewData(listX)
            } else {
                ownerFragment.listAdapter.addData(listX)
            }
        } catch (e: Exception) {
            HomeRecommendFragment.showEmptyState(ownerFragment)
        }
    }

    override fun onError(response: Response<HttpRoot<XPageData<Goods?>?>?>) {
        super.onError(response)
        HomeRecommendFragment.showEmptyState(ownerFragment)
    }

    override fun onSuccessOther(response: Response<HttpRoot<XPageData<Goods?>?>?>) {
        super.onSuccessOther(response)
        HomeRecommendFragment.showEmptyState(ownerFragment)
    }

    override fun onFinish() {
        ownerFragment.refreshLayout.finishLoadMore()
    }
}
