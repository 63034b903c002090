/*
 * Loads the Chinese herb page and lays it out as a refreshable list with five header views above
 * the new-goods items. httpRequestData sends a GET with a page name and client type. On success,
 * the header views are created and added once, and the bean's sections are pushed into them
 * through applyTopData. The new-goods list then goes to the base list through simpleRequestData.
 * The header fields persist across refreshes, so later responses update the same view instances.
 */
package com.ralvotro.angpai.main.page_home.chinese_herb.view

import android.content.Context
import android.util.AttributeSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.home_bean.ChGalleryBean
import com.ralvotro.angpai.bean.home_bean.ChRootBean
import app.home.gallery.HomeMultiTypeAdapter
import toast.ToastUtils

class ChRootListView : BaseLitsViewGroup {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    /**
     * Each header view is created in the first successful response and stays null until then; the
     * non-null assertions in setTopData depend on this having happened.
     */
    var bannerView: ChBannerView? = null
    var shortcutView: ChShortcutView? = null
    var galleryView: ChGalleryView? = null
    var recoView: ChRecoView? = null
    var topView: ChRootTopView? = null

    override fun setAdapter(): BaseQuickAdapter<*, *> {
        return HomeMultiTypeAdapter(R.layout.re_ch_item, 2, mutableListOf<Any>())
    }

    override fun isRefresh(): Boolean {
        return true
    }

    private fun setTopData(bean: ChRootBean) {
        // The shortcut, gallery and reco views each hide themselves when given a null or empty
        // list.
        bannerView!!.setAdvDatas(bean.ChineseHerbBanner)
        shortcutView!!.setData(bean.ChineseHerbNavigation)
        val gallery: MutableList<ChGalleryBean> = mutableListOf()
        // At most two gallery entries are built, one per non-empty column. For example, a filled
        // clinic column with an empty materials column gives a one-entry list, and two empty
        // columns give an empty list that hides the gallery view.
        if (!bean.ChineseHerbClinicColumn.isNullOrEmpty()) {
            gallery.add(ChGalleryBean(R.drawable.icon_zy_zszl, bean.ChineseHerbClinicColumn))
        }
        if (!bean.ChineseHerbAuthenticMedicinalMaterials.isNullOrEmpty()) {
            gallery.add(ChGalleryBean(R.drawable.icon_zy_ddhy, bean.ChineseHerbAuthenticMedicinalMaterials))
        }
        galleryView!!.setData(gallery)
        recoView!!.setData(bean.ChineseHerbCustomize)
    }

    override fun httpRequestData(page: Int) {
        val params = hashMapOf<String, Any>("page_name" to "ChineseHerb")
        params.put("client_type", 1)
        OKHttp.get(
            params, "https://www.shop-api.example/api/goods/ad/indexChineseHerb",
            object : StringCallBack<HttpRoot<ChRootBean>>(context) {
                override fun onError(response: Response<HttpRoot<ChRootBean>>?) {
                    super.onError(response)
                    ToastUtils.show(response!!.exception.message)
                }

                override fun onSuccessPerfect(response: Response<HttpRoot<ChRootBean>>?) {
                    val content = response!!.body().content

                    // Headers are added only while none exist, so refreshes reuse the views
                    // already in the adapter instead of stacking duplicates. The explicit indices
                    // 0 to 4 fix their top-to-bottom order.
                    if (adapter.headerLayoutCount == 0) {
                        val viewContext = this@ChRootListView.context
                        if (bannerView == null) {
                            bannerView = ChBannerView(viewContext)
                        }
                        if (shortcutView == null) {
                            shortcutView = ChShortcutView(viewContext)
                        }
                        if (galleryView == null) {
                            galleryView = ChGalleryView(viewContext)
                        }
                        if (recoView == null) {
                            recoView = ChRecoView(viewContext)
                        }
                        if (topView == null) {
                            topView = ChRootTopView(viewContext)
                        }
                        adapter.addHeaderView(bannerView, 0)
                        adapter.addHeaderView(shortcutView, 1)
                        adapter.addHeaderView(galleryView, 2)
                        adapter.addHeaderView(recoView, 3)
                        adapter.addHeaderView(topView, 4)
                    }
                    val newGoods = content.ChineseHerbNewGoods
                    // Header data is applied only when new goods exist. Otherwise only the top
                    // view is hidden, and the other headers keep what they last showed.
                    if (newGoods != null && !newGoods.list.isNullOrEmpty()) {
                        applyTopData(this@ChRootListView, content)
                        topView!!.setVisibility(VISIBLE)
                        simpleRequestData(content.ChineseHerbNewGoods.list, 0, 0)
                    } else {
                        topView!!.setVisibility(GONE)
                    }
                }

                override fun onFinish() {
                    hideLoading()
                }

            }
        )
    }

    companion object {
        /**
         * Forwards to the private setTopData for the given instance.
         */
        fun applyTopData(view: ChRootListView, bean: ChRootBean) {
            view.setTopData(bean)
        }
    }
}
