/*
 * Shows a refreshable list of coupons and keeps an optional external receive-all button in step
 * with it. httpRequestData fetches the coupons and hands them to the base list through
 * simpleRequestData. It then asks getCouponIds which loaded items can be claimed now, and enables
 * or disables the button to match. setUpData must be given the button before loading starts. The
 * button's click goes to ReceiveAllClickListener, which calls back into getCouponIds,
 * showLoadingView and refreshLoading on this view.
 */
package com.ralvotro.angpai.main.page_home.coupon_new

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.bean.base.PageResult
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.min_bean.CouponItem
import com.ralvotro.angpai.tools.DateUtils
import kotlin.jvm.internal.g_2

class CouponListView : BaseLitsViewGroup {
    /**
     * Set by setUpData. While it is null the list still loads, but no button state is touched.
     */
    var receiveAllButton: TextView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun adapterListener() {
        super.adapterListener()
        // Registered after super so the base listeners are kept; taps on child views inside a row
        // go to CouponItemChildClickListener.
        adapter.setOnItemChildClickListener(CouponItemChildClickListener())
    }

    override fun isRefresh(): Boolean {
        return true
    }

    override fun setAdapter(): BaseQuickAdapter<*, *> {
        // The adapter starts empty; rows arrive only through simpleRequestData in the request
        // callback.
        return CouponListAdapter(arrayListOf<Any>())
    }

    override fun httpRequestData(page: Int) {
        CommonApi.buildCouponsApi()
            .submit(object : RequestBack<ResponseData<PageResult<CouponItem>>>() {
                override fun onSuccess(data: ResponseData<PageResult<CouponItem>>) {
                    hideLoading()
                    // Only code 200 fills the list. Any other code shows the server message and
                    // leaves the list and the button as they were.
                    if (data.code == 200) {
                        try {
                            // The list must be filled before getCouponIds runs, because that
                            // method reads adapter.data; otherwise the button would reflect the
                            // rows shown before this reply.
                            simpleRequestData(data.content.data, 0, 0)
                            if (receiveAllButton != null) {
                                // When g_2.B returns false for the claimable ids, the button is
                                // enabled, coloured C1 and wired to ReceiveAllClickListener.
                                // Otherwise it is disabled, coloured C4 and given the other label.
                                if (!g_2.B(getCouponIds())) {
                                    //有可领取的优惠券
                                    receiveAllButton?.isEnabled = true
                                    receiveAllButton?.setBackgroundColor(context.getColor(R.color.C1))
                                    receiveAllButton?.text = "全部领取"
                                    receiveAllButton?.setOnClickListener(
                                        ReceiveAllClickListener(
                                            this@CouponListView
                                        )
                                    )
                                } else {
                                    receiveAllButton?.isEnabled = false
                                    receiveAllButton?.setBackgroundColor(context.getColor(R.color.C4))
                                    receiveAllButton?.text = "已全部领取"
                                }
                            }
                        } catch (e: Exception) {
                            // Exceptions from filling the list or updating the button are only
                            // logged. The loading indicator has already been hidden above, so it
                            // is not left showing.
                            LogUtils.e(e)
                        }
                    } else
                        CmToast.showLong(context, data.message)
                }

                override fun onFailed(err: ERR?) {
                    hideLoading()
                    CmToast.showLong(context, "查询失败，请检查网络是否通畅")
                }

                override fun onStart() {

                }
            })
    }

    /*
    * 外部接口,为listview设置监听加载
    * */
    fun setUpData(receiveAllButton: TextView?) {
        // Stored before refreshLoading so that the success handler, which reads this field, can
        // update the button.
        this.receiveAllButton = receiveAllButton
        refreshLoading()
    }

    override fun setLoading_bg(): Int {
        // Gives the loading overlay a transparent background.
        return context.getColor(R.color.transparent)
    }

    /**
     * Collects the ids of loaded CouponItem rows that can be claimed now: receive and
     * receiveStatus must both be 0, and the receive start time must not be in the future. Entries
     * that are not CouponItem are skipped, and an empty start date leaves the coupon eligible.
     */
    fun getCouponIds(): List<Int> {
        val couponIdList = arrayListOf<Int>()
        for (couponItem in adapter.data) {
            if (couponItem is CouponItem) {
                //判断是否可以领取
                //判断领取时间
                var isReceive = true
                val now = System.currentTimeMillis()
                val receiveStartDate = couponItem.receiveStartDate
                if (!TextUtils.isEmpty(receiveStartDate)) {
                    // A value longer than 10 characters is used as a full timestamp. A
                    // 10-character date-only value gets " 00:00:00" appended, so it counts as
                    // starting at midnight of that day.
                    val tempDate = if (receiveStartDate.length > 10) {
                        receiveStartDate
                    } else {
                        "${receiveStartDate} 00:00:00"
                    }
                    // The parsed start is compared with the current millisecond clock; a start
                    // later than now excludes the coupon.
                    if (DateUtils.parseTime(tempDate, "yyyy-MM-dd HH:mm:ss") > now) {
                        //还没有到领取时间
                        isReceive = false
                    }
                }
                if (couponItem.receive == 0 && couponItem.receiveStatus == 0 && isReceive)
                    couponIdList.add(couponItem.id)
            }
        }
        return couponIdList
    }
}
