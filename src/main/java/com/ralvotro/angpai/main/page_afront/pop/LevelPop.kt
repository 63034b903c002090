/*
 * Shows a popup that lists the user levels from AppUtils.getUserLevels in a vertical RecyclerView,
 * using a CouponListAdapter built with 2, and marks the name passed as the first data argument as
 * selected. The hooks depend on each other. The adapter is built in initCreate and attached in
 * initView. clearView is found in initView and gets its listener in initListener. So these calls
 * must run in that order.
 */
package com.ralvotro.angpai.main.page_afront.pop

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.main.page_home.coupon_new.CouponListAdapter
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher
import listener.LevelItemClickListener
import app.util2.AppUtils

class LevelPop(context: Context, type: Int, data: Array<Any?>) : BaseXPopup(context, type, *data) {


    lateinit var recyclerView: RecyclerView
    lateinit var clearView: TextView
    var levels: List<*>? = null
    lateinit var adapter: CouponListAdapter
    var selectedName: String? = null


    override fun iniCreateData(vararg data: Any?) {
        super.iniCreateData(*data)
        try {
            // A failure reading the levels or casting data[0] is only logged. levels and
            // selectedName then stay null.
            levels = AppUtils.getUserLevels()
            selectedName = data[0] as String?
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    override fun initCreate() {
        super.initCreate()
        // Null or empty levels are replaced with an empty list, so the adapter always gets a
        // non-null list.
        if (levels.isNullOrEmpty()) levels = ArrayList<Any>()
        adapter = CouponListAdapter(2, levels)
        adapter.selected = selectedName
    }

    override fun initListener() {
        super.initListener()
        // Item clicks go to LevelItemClickListener and the clear button goes to ClickDispatcher,
        // both bound to this popup.
        adapter.setOnItemClickListener(LevelItemClickListener(this))
        clearView.setOnClickListener(
            ClickDispatcher(
                this, 28
            )
        )
    }


    override fun initView() {
        super.initView()
        recyclerView = findViewById<RecyclerView>(R.id.hc_re)
        clearView = findViewById<TextView>(R.id.hc_clear)

        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
    }


    override fun getLayoutId(): Int = R.layout.pop_level


}
