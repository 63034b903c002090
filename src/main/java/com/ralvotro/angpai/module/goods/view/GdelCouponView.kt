/*
 * Shows a horizontal strip of coupon strings, visible only when setData gets a non-empty list. The
 * adapter starts with an empty list in iniCreate, and iniView attaches it and hides the view.
 * initListener sends header-layout clicks to GdelActionClickListener with index 1 and item clicks
 * to a coupon listener; both receive this view.
 */
package com.ralvotro.angpai.module.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import app.adapter.MultiTypeGoodsAdapter

/**
 * 显示优惠券
 *
 */
class GdelCouponView :BaseXViewGroup {
    lateinit var layout: LinearLayout
     lateinit var recyclerView: RecyclerView
    lateinit var adapter: MultiTypeGoodsAdapter

    constructor(context: Context):super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    override fun iniCreate(context: Context) {
        var dataList = ArrayList<String>()
        adapter= MultiTypeGoodsAdapter(
            R.layout.re_gdel_cop_item,
            21, dataList
        )
    }

    override fun getLayoutId()=R.layout.view_gdel_coupon

    override fun iniView() {
        super.iniView()
        layout=findViewById(R.id.re_cop_okt)
        recyclerView=findViewById(R.id.re_cop_re)
        recyclerView.adapter=adapter
        recyclerView.layoutManager=LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // With nested scrolling off, the strip does not take part in an enclosing parent's nested
        // scroll.
        recyclerView.isNestedScrollingEnabled=false

        visibility=View.GONE
    }

    override fun initListener() {
        super.initListener()
        layout.setOnClickListener(GdelActionClickListener(this,1))

        adapter.setOnItemClickListener(
            GdelCouponItemClickListener(
                this
            )
        )
    }
    /**
     * On null or empty input the view is hidden and the adapter keeps whatever it held before;
     * otherwise the given list goes straight to the adapter.
     */
    fun setData(couponBeanList:List<String>? ){

        if(couponBeanList.isNullOrEmpty()){
            visibility=View.GONE
            return
        }
        visibility=View.VISIBLE
        adapter.setNewData(couponBeanList)

    }

}
