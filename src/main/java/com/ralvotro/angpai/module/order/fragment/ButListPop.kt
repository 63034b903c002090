/*
 * Popup that lists MBean items through a CouponListAdapter in mode 1, with one value marked as
 * selected. iniCreateData reads the list and the optional selected string from the arguments.
 * initCreate builds the adapter from them, and initView and initListener then use that adapter.
 */
package com.ralvotro.angpai.module.order.fragment

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.main.page_home.coupon_new.CouponListAdapter

class ButListPop(context: Context, vararg value: Any?) : BaseXPopup(context, 1, *value) {
    var selected = ""
    lateinit var recyclerView: RecyclerView
    lateinit var clearButton: TextView
    lateinit var items: List<MBean?>
    lateinit var adapter: CouponListAdapter
    override fun iniCreateData(vararg objects: Any?) {
        super.iniCreateData(*objects)
        // The first argument must be a List of MBean. Any other type makes this unchecked cast
        // throw.
        items = objects[0] as List<MBean?>
        // The selected value is taken only when exactly two arguments arrive; any other count
        // leaves it empty.
        selected = if (objects.size == 2) {
            objects[1] as String
        } else {
            ""
        }
    }

    override fun initCreate() {
        super.initCreate()
        // A null or empty list is replaced by a fresh ArrayList, so the adapter is always built
        // over a real list.
        if (items.isNullOrEmpty()) {
            items = ArrayList()
        }
        adapter = CouponListAdapter(1, items)
        adapter.selected = selected
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(ButItemClickListener(this))
        // The clear button is handled by ClearButtonListener, which receives this popup.
        clearButton.setOnClickListener(ClearButtonListener(this))
    }

    override fun initView() {
        super.initView()
        recyclerView = findViewById(R.id.hc_re)
        clearButton = findViewById(R.id.hc_clear)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_hcenter_but
    }
}
