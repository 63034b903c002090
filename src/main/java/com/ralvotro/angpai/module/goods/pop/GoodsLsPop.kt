/*
 * Shows a history popup. iniCreateData flattens a list of GdelLsjl records into one list of title
 * rows and item rows. initView hands that list to a multi-type adapter, where type 1 uses a title
 * layout and type 2 an item layout. A null or empty input hides the popup before any list is
 * built. Item clicks go to a listener that receives the popup.
 */
package com.ralvotro.angpai.module.goods.pop

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.goods.GoodsLsItemClickListener
import app.homelist.HomeMultiItemAdapter

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.home_bean.GdelLsjl

/**
 * 历史记录弹窗
 */
class GoodsLsPop : BaseXPopup {
    lateinit var recyclerView: RecyclerView
    /**
     * Holds the flattened rows. It stays null when the input is empty, and it grows on each
     * further iniCreateData call because it is only created once.
     */
    var dataList: ArrayList<Any>? = null
     lateinit var adapter: HomeMultiItemAdapter
    constructor(context: Context?, viewId: Int, datas: Array<Any?>?) : super(
        context,
        viewId,
        *datas.orEmpty()
    ) {
    }

    override fun getLayoutId(): Int {
       return R.layout.pop_ls_goods
    }

    override fun iniCreateData(vararg datas: Any?) {
        super.iniCreateData(*datas)
        // datas[0] must be a list of GdelLsjl or null; any other type throws ClassCastException.
        val dataList = datas[0] as List<*>?
        if(dataList.isNullOrEmpty()){
            hide()
            return
        }

        if (this.dataList==null)
            this.dataList= ArrayList()

        // Example: records holding 2 and 0 entries give title, item, item, title, which is four
        // rows. The original records are reused as title rows, while each inner entry is wrapped
        // in a new GdelLsjl.
        for (i in 0 until dataList.size){
            val item1 = dataList[i] as GdelLsjl
            item1.itemType=1
            this.dataList!!.add(item1)

            var data = (dataList[i] as GdelLsjl).data
            for (j in 0 until data.size){

                val item2 = GdelLsjl()
                item2.dataItem=data[j]
                item2.itemType=2
                this.dataList!!.add(item2)

            }
        }


    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(
            GoodsLsItemClickListener(
                this
            )
        )
    }

    override fun initView() {
        super.initView()
        recyclerView = findViewById(R.id.view_ls_re)
        // Built with dataList, which is still null if iniCreateData hid the popup.
        adapter = HomeMultiItemAdapter(
            0,
            dataList
        )
        adapter.addItemType(1, R.layout.pop_gdel_ls_title)
        adapter.addItemType(2, R.layout.pop_gdel_ls_item)
        recyclerView.adapter=adapter
        recyclerView.layoutManager=LinearLayoutManager(context)
    }
}
