/*
 * Handles the reply to a paged goods request for a CartButFragment. Errors, non-200 codes, empty
 * pages and thrown exceptions all switch the fragment to its empty state. A good page updates the
 * fragment's page counters, its load-more switch and its goods adapter. onFinish then closes the
 * refresh indicators on the fragment's refresh layout.
 */
package com.ralvotro.angpai.main.page_cart.cart_emp

import android.content.Context
import android.view.View
import com.lornelio.xbase.ui.other.CmToast
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.goods.Goods

class CartButfragment5(private val fragment: CartButFragment, context: Context) :
    StringCallBack<HttpRoot<XPageData<Goods>>>(context) {


    /**
     * Runs the base error handling first, then falls back to the empty state.
     */
    override fun onError(response: Response<HttpRoot<XPageData<Goods>>>) {
        super.onError(response)
        CartButFragment.showEmptyState(fragment)
    }

    override fun onSuccessPerfect(response: Response<HttpRoot<XPageData<Goods>>>) {
        try {
            // A non-200 code shows the server message as a long toast and then falls back to the
            // empty state.
            if (response.body().code != 200) {
                CmToast.showLong(fragment.context, response.body().message)
                CartButFragment.showEmptyState(fragment)
                return
            }

            // Empty data takes the empty-state path on any page, not only on the first.
            if (response.body().content.data.isNullOrEmpty()) {
                CartButFragment.showEmptyState(fragment)
                return
            }

            fragment.counter = response.body().content.last_page
            fragment.page = response.body().content.current_page

            // Load-more stays on only while pages remain. For example, current_page 2 of last_page
            // 3 keeps it on, while 3 of 3 turns it off.
            if (fragment.page >= fragment.counter)
                fragment.refreshLayout.setEnableLoadMore(false)
            else
                fragment.refreshLayout.setEnableLoadMore(true)

            fragment.findViewById<View>(R.id.but_empty).visibility = View.GONE
            fragment.findViewById<View>(R.id.but_loading).visibility = View.GONE


            val listData = response.body().content.data

            // Page 1 or lower replaces the list; later pages are appended to what is already
            // shown.
            if (fragment.page <= 1) {
                fragment.goodsAdapter.setNewData(listData)
            } else {
                fragment.goodsAdapter.addData(listData)
            }

        } catch (e: Exception) {
            // Any exception while reading the body also ends in the empty state.
            CartButFragment.showEmptyState(fragment)
        }
    }

    /**
     * Closes both indicators, because this one callback serves both page 1 and later pages.
     */
    override fun onFinish() {
        fragment.refreshLayout.finishRefresh()
        fragment.refreshLayout.finishLoadMore()
    }
}
