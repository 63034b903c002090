/*
 * Shows a horizontal strip built from a goods detail's hongbaoInfo. It uses the same setup as the
 * coupon strip, with its own item layout and index 2 for the header click. setData hides the view
 * when hongbaoInfo is null or empty. Otherwise it shows the view and turns each entry into one
 * display string.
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
import com.ralvotro.angpai.bean.home_bean.GoodsDetail
import com.ralvotro.angpai.bean.mod_bean.RedPacketBean
import app.adapter.MultiTypeGoodsAdapter

/**
 * 红包
 */
class GdelHongbaoView :BaseXViewGroup {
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
            R.layout.re_gdel_hb_item,
            22, dataList
        )
    }

    override fun getLayoutId()=R.layout.view_gdel_hb

    override fun iniView() {
        super.iniView()
        layout=findViewById(R.id.re_hb_okt)
        recyclerView=findViewById(R.id.re_hb_re)
        recyclerView.adapter=adapter
        recyclerView.layoutManager=LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        recyclerView.isNestedScrollingEnabled=false

        // Stays hidden until setData finds entries.
        visibility=View.GONE
    }

    override fun initListener() {
        super.initListener()
        layout.setOnClickListener(GdelActionClickListener(this,2))

        adapter.setOnItemClickListener(
            GdelHongbaoItemClickListener(
                this
            )
        )
    }
    /**
     * Each hongbaoInfo element must be a RedPacketBean, or the cast below throws
     * ClassCastException.
     */
    fun setData(good: GoodsDetail){

        if(good.hongbaoInfo.isNullOrEmpty()){
            visibility=View.GONE
            return
        }
        visibility=View.VISIBLE
        val couponBeanList = good.hongbaoInfo

        if(couponBeanList.isNullOrEmpty()){
            adapter.setNewData(ArrayList<String>())
            return
        }
        var dataList=ArrayList<String>()
        // Each string is a fixed prefix followed by the entry's money. For example, entries with
        // money 5 and 10 give two strings: the prefix then 5, and the prefix then 10.
        for (i in 0 until couponBeanList.size){
            val item = couponBeanList[i] as RedPacketBean
            dataList.add("无门槛"+item.money)
        }
        // A fresh list is built on each call, so earlier strings are replaced rather than
        // appended.
        adapter.setNewData(dataList)
    }

}
