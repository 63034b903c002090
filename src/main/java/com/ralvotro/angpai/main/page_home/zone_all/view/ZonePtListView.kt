/*
 * Lists the goods of one group-buy session, with pull-to-refresh and load more turned on in the
 * base list view. httpRequestData asks for a page using the session's id and keyword, then hands
 * the rows with current_page and last_page to simpleRequestData. Any other reply, and any failure,
 * hides the loader.
 */
package com.ralvotro.angpai.main.page_home.zone_all.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.zone.ZPtListBean
import com.ralvotro.angpai.bean.home_bean.zone.ZPtTopListBean
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import toast.ToastUtils

/**
 * Goods of one group-buy session (listBean), paged from groupPurchase/listGoodsNew.
 */
class ZonePtListView : BaseLitsViewGroup {
    /**
     * Set from outside before loading; while it is null, no request is made.
     */
    @JvmField
    var listBean: ZPtTopListBean? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun isRefresh(): Boolean = true

    override fun isLoadMore(): Boolean = true

    override fun setAdapter(): BaseQuickAdapter<*, *> = DakaClientAdapter(R.layout.x_home_zone_pt_item, 19, ArrayList<Any>())

    // 空列表时点击重新加载
    override fun setEmptyView(): View {
        val empty = super.setEmptyView()
        empty.setOnClickListener(ZoneActionClickListener(this, 1))
        return empty
    }

    override fun httpRequestData(page: Int) {
        // Without a session the loader is hidden and nothing is requested. A null keyword is sent
        // as empty.
        val bean = listBean ?: return hideLoading()
        CommonApi.buildListGoodsNew(page, bean.id, bean.keyword ?: "")
            .submit(object : RequestBack<ResponseData<XPageData<ZPtListBean>>>() {
                override fun onStart() {}

                override fun onSuccess(data: ResponseData<XPageData<ZPtListBean>>) {
                    // Only code 200 with content fills the list; any other reply hides the loader
                    // and toasts the server's message.
                    if (data.code == 200 && data.content != null) {
                        simpleRequestData(data.content.data, data.content.current_page, data.content.last_page)
                    } else {
                        hideLoading()
                        ToastUtils.show(data.message)
                    }
                }

                override fun onFailed(err: ERR?) {
                    // A failed request hides the loader without a toast.
                    hideLoading()
                }
            })
    }
}
