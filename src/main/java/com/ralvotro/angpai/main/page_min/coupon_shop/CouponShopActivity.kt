/*
 * Shows the coupon-package screen, which has a banner image from an ad lookup, a coupon list view
 * and a buy button. initView binds the three views. initData asks the server for the ad at
 * position couponPackage and then shows or hides the banner. initListener wires the list's change
 * listener and the button's click listener, and each listener is given this activity. Every
 * onResume reloads the list.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.fuiou.pay.lib.bank.activity.a_2
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.bean.XPageList
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.common.HomeItem
import com.ralvotro.angpai.bean.coupon.CouponShopBean
import com.ralvotro.angpai.main.page_min.coupon_shop.view.CoushopListView
import com.ralvotro.angpai.tools.ImageLoader
import kotlin.jvm.internal.g_2

class CouponShopActivity : BaseXActivity() {
    lateinit var couponShopBean: CouponShopBean
    lateinit var couponImage: ImageView
    lateinit var okButton: TextView
    lateinit var couponListView: CoushopListView
    public override fun initCreate(bundle: Bundle?) {
        super.initCreate(bundle)
        setTitleText("券包活动")
        couponShopBean = CouponShopBean()
    }

    public override fun initData() {
        super.initData()
        // The request asks for page 1 with page size 1, so at most one ad comes back and only its
        // img is used.
        val map = a_2.n("position", "couponPackage")
        map.put("pageNumber", 1)
        map.put("pageSize", 1)
        OKHttp.post(
            map,
            "https://www.mall.example/api/promotion/ad/adIndexByPosition",
            object : StringCallBack<HttpRoot<XPageList<HomeItem>>>(this) {
                public override fun onError(response: Response<HttpRoot<XPageList<HomeItem>>>) {
                    super.onError(response)
                    // Visibility 8 is View.GONE, so a failed ad request removes the banner from
                    // the layout rather than leaving an empty slot.
                    couponImage.visibility = 8
                }

                public override fun onSuccessPerfect(response: Response<HttpRoot<XPageList<HomeItem>>>) {
                    // Only the first list entry's img is loaded and the banner is made visible
                    // (0). When the list check fails, the banner is set to GONE (8) instead.
                    if (!g_2.B(
                            response.body().content.list
                        )
                    ) {
                        ImageLoader.loadGoodsImage(couponImage,
                            response.body().content.list[0]
                                .img
                        )
                        couponImage.visibility = 0
                    } else couponImage.visibility = 8
                }
            })
    }

    public override fun initListener() {
        super.initListener()
        couponListView.setOnViewChangeListener(CouponShopViewChangeListener(this))
        okButton.setOnClickListener(CouponBuyClickListener(this))
    }

    /**
     * The lateinit views are assigned here. initData, initListener and onResume all read them, so
     * they must run after this step.
     */
    public override fun initView() {
        super.initView()
        couponImage = findViewById<ImageView>(R.id.coupons_list_img)
        okButton = findViewById<TextView>(R.id.coupons_list_ok)
        couponListView = findViewById<CoushopListView>(R.id.coupons_list_view)
    }

    public override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list each time the screen comes back to the
        // front, including the first time it is shown.
        couponListView.refreshLoading()
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_pack_xlist
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
