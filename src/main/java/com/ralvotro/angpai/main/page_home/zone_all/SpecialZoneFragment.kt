/*
 * Builds the special-zone page from zoneBean. The keyword goes into both the GoodsWords query and
 * the menu view, and then initData loads the zone's menus by id. A successful reply fills the
 * menu, checks its first item and uses that item's tag_id as the label before the goods list is
 * given the query. Later menu picks update the label first and then reach
 * ZoneTjGoodsChangeListener.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsListView
import com.ralvotro.angpai.main.page_home.zone_all.view.ZoneSearchView

/**
 * 特色专区 on its own screen: the zone's menu and a keyword search over goods searched by the
 * chosen menu (its tag_id as customizedLabel).
 */
class SpecialZoneFragment : ZoneBaseFragment() {
    lateinit var menuView: ZoneSearchView
    lateinit var listView: GoodsListView

    @JvmField
    val goodsWords = GoodsWords()

    override fun getLayoutId(): Int = R.layout.x_home_zone_special

    override fun initView() {
        super.initView()
        menuView = findViewById(R.id.x_home_zone_menu)
        listView = findViewById(R.id.x_home_zone_list)
        goodsWords.keyWords = zoneBean.keyword
        menuView.setKeyword(zoneBean.keyword)
    }

    override fun initListener() {
        super.initListener()
        // 栏目的 tag_id 作为 customizedLabel 随商品请求发出
        val menuListener = ZoneTjGoodsChangeListener(this)
        menuView.setOnViewChangeListener { viewId, data ->
            if (viewId == 100) goodsWords.customizedLabel = (data[0] as ZTitleItemBean).tag_id
            // Every event is forwarded, not just 100, and the label is set first so the listener
            // already sees the new tag_id.
            menuListener.onCallback(viewId, *data)
        }
        listView.getAdapter().setOnItemChildClickListener(ZoneTjGoodsItemChildClickListener(this))
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        CommonApi.buildGetMenusById(zoneBean.id.toString()).submit(object : RequestBack<ResponseData<List<ZTitleItemBean>>>() {
            override fun onStart() {}

            // 默认选中第一个栏目
            override fun onSuccess(data: ResponseData<List<ZTitleItemBean>>) {
                hideLoadingView()
                val items = data.content
                // An empty or failed menu reply still reaches setData below, carrying the keyword
                // and no label.
                if (data.code == 200 && !items.isNullOrEmpty()) {
                    menuView.setData(items)
                    items[0].isCheck = true
                    goodsWords.customizedLabel = items[0].tag_id
                }
                listView.setData(goodsWords)
            }

            override fun onFailed(err: ERR?) {
                // On failure only the loading view is hidden, and the goods list is never given
                // the query.
                hideLoadingView()
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: ZoneTitleBean?): SpecialZoneFragment {
            val fragment = SpecialZoneFragment()
            fragment.arguments = zoneArgs(bean)
            return fragment
        }
    }
}
