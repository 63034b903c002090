/*
 * Zone page that hosts a FullListView and starts loading it as soon as the view is found. Only the
 * go button of a row reacts, and it launches FullDelActivity with that row's FullListBean.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import android.content.Intent
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.home_bean.FullListBean
import com.ralvotro.angpai.main.page_home.full_list.FullDelActivity
import com.ralvotro.angpai.main.page_home.full_list.view.FullListView

/**
 * 满赠 activities as a zone page; a row's go button opens the activity's detail.
 */
class FullZoneFragment : ZoneBaseFragment() {
    lateinit var listView: FullListView

    override fun getLayoutId(): Int = R.layout.activity_full_list

    override fun initView() {
        super.initView()
        listView = findViewById(R.id.full_list_view)
        listView.refreshLoading()
    }

    override fun initListener() {
        super.initListener()
        listView.getAdapter().setOnItemChildClickListener { adapter, v, position ->
            if (v.id == R.id.re_fl_go) {
                val intent = Intent(context, FullDelActivity::class.java)
                // The adapter's data must hold FullListBean items, and the row is passed under the
                // "FullListBean" extra key.
                intent.putExtra("FullListBean", adapter.data[position] as FullListBean)
                startActivity(intent)
            }
        }
    }
}
