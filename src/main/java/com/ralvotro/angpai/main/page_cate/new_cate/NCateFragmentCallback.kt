/*
 * Callback for the top-level category request. For each category returned, it adds the name as a
 * tab title and a CateRightFragment whose arguments hold that category's children and id. It then
 * either builds the pager adapter and binds the tab layout, or, if tabs already exist, notifies
 * both of the change. An empty or failed result shows the empty view, and onFinish hides the
 * loading view.
 */
package com.ralvotro.angpai.main.page_cate.new_cate

import android.content.Context
import android.os.Bundle
import android.view.View
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.common.NewCateBean
import com.ralvotro.angpai.tools.TabPagerAdapter
import java.io.Serializable

class NCateFragmentCallback(private val host: NewCateFragment, context: Context) :
    StringCallBack<HttpRoot<List<NewCateBean>>>(context) {
    override fun onSuccessPerfect(response: Response<HttpRoot<List<NewCateBean>>>) {
        val list: List<NewCateBean>? = response.body().content
        // Null or empty content shows the empty view and leaves the titles and fragments
        // untouched.
        if (list.isNullOrEmpty()) {
            host.emptyView.visibility = View.VISIBLE
            return
        } else {
            host.emptyView.visibility = View.GONE
        }
        // Titles and fragments are appended without being cleared, so a repeated response adds to
        // the existing tabs.
        for (i in list.indices) {
            host.titles.add(list[i].name)
            val bundle = Bundle()
            val fragment = CateRightFragment()
            // The children list is cast to Serializable; CateRightFragment reads it back under the
            // "CateBean" key.
            bundle.putSerializable("CateBean", list[i].children as Serializable)
            bundle.putInt("parent_id", list[i].id)
            fragment.arguments = bundle
            host.fragments.add(fragment)
        }
        // A tab count of zero marks the first load, so the adapter is built from the collected
        // titles; otherwise the existing adapter and tabs are refreshed in place.
        if (host.tabLayout.tabCount == 0) {
            host.pagerAdapter = TabPagerAdapter(
                host.childFragmentManager, host.fragments,
                if (host.titles.isNullOrEmpty()) arrayOfNulls<String>(0) else host.titles.toTypedArray() as Array<out String?>
            )
            host.viewPager.adapter = host.pagerAdapter
            host.tabLayout.setViewPager(host.viewPager)
        } else {
            host.pagerAdapter.notifyDataSetChanged()
            host.tabLayout.notifyDataSetChanged()
        }
    }

    override fun onError(response: Response<HttpRoot<List<NewCateBean>>>) {
        host.emptyView.visibility = View.VISIBLE
    }

    override fun onFinish() {
        host.hideLoadingView()
    }
}
