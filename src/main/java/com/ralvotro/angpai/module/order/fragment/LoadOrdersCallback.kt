/*
 * Applies a page of orders to OrderGroupFragment. A page-0 result replaces the list and any later
 * page is appended. A non-200 reply or a failed request moves page back by one and shows the empty
 * layout. The loading view, load-more and refresh indicators are finished on every outcome.
 */
package com.ralvotro.angpai.module.order.fragment

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.base.PageResult
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.OrderItem

/**
 * 获取订单列表回调
 */
class LoadOrdersCallback(private val fragment: OrderGroupFragment) : RequestBack<ResponseData<PageResult<OrderItem>>>() {

    override fun onStart() {
        //开始网络请求
    }

    override fun onSuccess(t: ResponseData<PageResult<OrderItem>>) {
        //请求成功
        if (t.code == 200) {
            // The first page clears the old rows and notifies at once, so stale orders vanish even
            // when the new page is empty.
            if (fragment.page == 0) {
                fragment.items.clear()
                fragment.adapter.notifyDataSetChanged()
                if (t.content.data.isNullOrEmpty()) {
                    fragment.adapter.setEmptyView(R.layout.layout_base_empty)
                } else {
                    // The server's list object becomes the fragment's items, and that same object
                    // goes to setNewData, so later appends change the list the adapter holds.
                    fragment.items = t.content.data as MutableList<Any>
                    fragment.adapter.setNewData(fragment.items)
                }
            } else {
                // Later pages are added to the existing rows and the whole adapter is refreshed.
                fragment.items.addAll(t.content.data)
                fragment.adapter.notifyDataSetChanged()
            }
        } else {
            // Undoes the page step. For example, a failed page 2 leaves page at 1, and a failed
            // page 0 leaves it at -1.
            fragment.page--
            fragment.adapter.setEmptyView(R.layout.layout_base_empty)
            CmToast.showLong(fragment.context, t.message)
        }
        fragment.hideLoadingView()
        fragment.refreshLayout.finishLoadMore()
        fragment.refreshLayout.finishRefresh()

    }

    /**
     * On failure the list is emptied only when the first page was being loaded.
     */
    override fun onFailed(err: ERR?) {
        //请求失败
        if (fragment.page == 0) {
            fragment.items.clear()
            fragment.adapter.notifyDataSetChanged()
        }
        // The page is stepped back on both the first page and later pages, matching the non-200
        // path of onSuccess.
        fragment.page--
        fragment.adapter.setEmptyView(R.layout.layout_base_empty)
        fragment.hideLoadingView()
        fragment.refreshLayout.finishLoadMore()
        fragment.refreshLayout.finishRefresh()
        CmToast.showLong(fragment.context, "切换失败，请检查网络是否通畅")

    }
}
