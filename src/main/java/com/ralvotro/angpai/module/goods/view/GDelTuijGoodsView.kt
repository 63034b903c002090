/*
 * Shows a horizontal list of goods related to one goods id. iniCreate builds the backing list and
 * adapter and hides the view. iniView attaches them to the RecyclerView with a horizontal
 * LinearLayoutManager, and loadRelatedGoods fetches the page and fills the list. The view becomes
 * visible only after a reply with code 200 and at least one goods item; a failure, another code or
 * an empty page hides it. Item clicks go to a listener that receives this view.
 */
package com.ralvotro.angpai.module.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.goods.Goods
import app.adapter.MultiTypeGoodsAdapter

/**
 * 推荐商品列表
 */
class GDelTuijGoodsView :BaseXViewGroup {
    /**
     * Owned here and handed to the adapter, so it is refilled in place rather than replaced.
     */
    lateinit var dataList:ArrayList<Goods>
    lateinit var adapter: MultiTypeGoodsAdapter
    lateinit var recyclerView: RecyclerView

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
        super.iniCreate(context)
        dataList = ArrayList()
        adapter = MultiTypeGoodsAdapter(
            R.layout.item_goods_detail_tuij_goods,
            20, dataList
        )
        visibility=View.GONE
    }

    ///相关商品
    fun loadRelatedGoods(goodsId: Int) {
        // An id of zero or less sends no request and leaves the view as it was.
        if(goodsId>0)CommonApi.buildGoodsDetailRelationApi(goodsId).submit(object :
            RequestBack<ResponseData<XPageData<Goods>>>() {
            override fun onStart() {
            }

            override fun onFailed(err: ERR) {
                visibility=View.GONE
            }

            override fun onSuccess(data: ResponseData<XPageData<Goods>>) {
                if (data.code == 200) {
                    if (!data.content.data.isNullOrEmpty()) {

                        // Clearing first keeps earlier results from piling up when
                        // loadRelatedGoods is called again.
                        dataList.clear()
                        dataList.addAll(data.content.data)
                        adapter.setNewData(dataList)
                        visibility=View.VISIBLE
                    } else {
                        visibility=View.GONE
                    }
                } else {
                    visibility=View.GONE

                }
            }
        })

    }

    override fun getLayoutId()= R.layout.view_gdel_goods_tuij


    /**
     * Relies on iniCreate having built the adapter; the lateinit adapter throws if it has not.
     */
    override fun iniView() {
        super.iniView()

        recyclerView=findViewById(R.id.rv_recommend_goods)
        var linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation=LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager=linearLayoutManager
        recyclerView.adapter=adapter
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(
            GDelTuijGoodsItemClickListener(
                this
            )
        )
    }

}
