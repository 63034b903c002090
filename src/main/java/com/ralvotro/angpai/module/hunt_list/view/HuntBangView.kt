/*
 * A ranking panel with a horizontal strip of three title tabs above a horizontal goods list.
 * loadGoods requests goods for the current type and picks the callback: type 3 goes to
 * HuntBangView3, which reads grouped sections, and any other type goes to HuntBangView4, which
 * reads a plain list. Both callbacks rewrite bangItems and refresh bangAdapter. iniView and
 * initListener use the adapters built in iniCreate, so iniCreate must run first.
 */
package com.ralvotro.angpai.module.hunt_list.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.hunt_bean.HuntBangBean
import com.ralvotro.angpai.bean.hunt_bean.HuntBangTitleBean
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import hunt.HuntBangAdapter

class HuntBangView : BaseXViewGroup {
    /**
     * Value passed to activityGoodsList. It starts at 1, the same value as the first tab, which
     * iniCreate marks checked, and HuntBangView4 copies it into the row's item type.
     */
    var type: Int = 1
    lateinit var topRecyclerView: RecyclerView
    lateinit var titleBeans: ArrayList<HuntBangTitleBean>
    lateinit var titleAdapter: DakaClientAdapter

    lateinit var listRecyclerView: RecyclerView
    lateinit var bangItems: ArrayList<HuntBangBean>
    lateinit var bangAdapter: HuntBangAdapter


    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        // 不足5个时补空商品占位
        fun padWithGoods(view: HuntBangView?, goodsList: MutableList<Goods>) {
            if (5 - goodsList.size > 0) {
                for (i in 0 until (5 - goodsList.size)) {
                    goodsList.add(Goods())
                }
            }

        }
    }

    fun loadGoods(){
        // The type-3 reply has a different shape from the others, so it needs its own callback.
        if (type==3){
            CommonApi.activityGoodsList(type).submit(HuntBangView3(this))
        }else{
            CommonApi.activityGoodsList(type).submit(HuntBangView4(this))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_hunt_bang
    }

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        titleBeans = ArrayList()
        titleBeans.add(HuntBangTitleBean("热销趋势", 1))
        titleBeans.add(HuntBangTitleBean("爆款商品", 2))
        titleBeans.add(HuntBangTitleBean("活动专区", 3))
        titleBeans[0].isChack=true

        titleAdapter =
            DakaClientAdapter(R.layout.item_view_bang_title, 15, titleBeans)

        bangItems = ArrayList()
        bangAdapter =
            HuntBangAdapter(R.layout.re_hunt_bang, bangItems)
    }
    override fun iniView() {
        super.iniView()
        topRecyclerView = findViewById(R.id.view_bang_top_re)
        topRecyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        topRecyclerView.adapter = titleAdapter
        // Nested scrolling is turned off on both lists so that an enclosing scrolling parent does
        // not compete with them.
        topRecyclerView.isNestedScrollingEnabled = false

        listRecyclerView = findViewById(R.id.view_hbunt_re)
        listRecyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        listRecyclerView.adapter = bangAdapter
        listRecyclerView.isNestedScrollingEnabled = false

    }
    override fun initListener() {
        super.initListener()
        bangAdapter.setOnItemChildClickListener(HuntBangChildClickListener(this))
        titleAdapter.setOnItemClickListener(HuntBangTitleClickListener(this))
    }
}
