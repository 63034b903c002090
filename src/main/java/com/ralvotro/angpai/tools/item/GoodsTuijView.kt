/*
 * Shows a recommended-goods list that stays hidden until a load returns items. adapterListener
 * disables nested scrolling, attaches the child click listener, and then calls refresh().
 * httpRequestData fetches a fixed page and hands the items to simpleRequestData. It adds the
 * view_tuij_top header once and sets visibility based on whether any items came back. Errors hide
 * the view, and onFinish always clears the loading state.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.home.gallery.HomeMultiTypeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.goods.Goods

class GoodsTuijView : BaseLitsViewGroup {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i)

    private fun getTopView(): View {
        return View.inflate(context, R.layout.view_tuij_top, null)
    }

    companion object {
        /**
         * Each call inflates a new view_tuij_top view with no parent. The success callback adds it
         * as the adapter header only when no header exists yet.
         */
        fun getTopViewOf(goodsTuijView: GoodsTuijView): View {
            return goodsTuijView.getTopView()
        }
    }

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        // The view is hidden from creation, so an empty or failed load shows nothing. Only a
        // successful load with items makes it visible.
        visibility = View.GONE
    }

    override fun isErr(): Boolean {
        return false
    }

    override fun setLoading_bg(): Int {
        // A transparent color keeps the loading overlay from painting over the parent screen.
        return context.getColor(R.color.transparent)
    }

    override fun setAdapter(): BaseQuickAdapter<*, *> {
        // The adapter starts with an empty list, and items arrive later through simpleRequestData.
        return HomeMultiTypeAdapter(R.layout.re_tuij_item, 10, ArrayList<Any>())
    }

    override fun adapterListener() {
        super.adapterListener()

        // Nested scrolling is disabled so that the list moves with its parent container instead of
        // scrolling on its own.
        recy.setNestedScrollingEnabled(false)

        adapter.setOnItemChildClickListener(GoodsTuijChildClickListener(this))

        // refresh() is called only after the click listener is attached, so any items it brings in
        // already have click handling.
        refresh()
    }

    /**
     * The parameters are fixed, so every request asks for page 1 with up to 20 items, whatever p
     * is.
     */
    override fun httpRequestData(p: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["client_type"] = 1
        params["pageNumber"] = 1
        params["type"] = 1
        params["pageSize"] = 20
        OKHttp.get(params, "https://www.shop.example/api/promotion/ad/intact/recommended_floor", object : StringCallBack<HttpRoot<XPageData<Goods>>>(context) {
            override fun onSuccessPerfect(response: Response<HttpRoot<XPageData<Goods>>>) {
                val data = response.body().content.data

                simpleRequestData(data, 0, 0)
                if (data != null && data.size > 0) {
                    // Checking headerLayoutCount keeps repeated refreshes from stacking a second
                    // top view.
                    if (adapter!!.headerLayoutCount == 0) adapter!!.addHeaderView(getTopViewOf(this@GoodsTuijView))
                }

                // Null or empty data hides the whole view, including the header.
                visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun onError(response: Response<HttpRoot<XPageData<Goods>>>) {
                super.onError(response)
                visibility = GONE
            }

            override fun onFinish() {
                // This runs after both the success and error paths, so the loading state is always
                // cleared.
                hideLoading()
            }
        })
    }

}
