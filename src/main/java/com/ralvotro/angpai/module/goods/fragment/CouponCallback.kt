/*
 * Request callback that clears the fragment's coupon view with an empty list when the paged coupon
 * request fails or returns a code other than 200. A 200 response leaves the view unchanged, and
 * onStart does nothing.
 */
package com.ralvotro.angpai.module.goods.fragment

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.PageResult
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.min_bean.CouponItem

import java.util.ArrayList

class CouponCallback(private val fragment: GoodFragment) :
    RequestBack<ResponseData<PageResult<CouponItem>>>() {

    override fun onSuccess(data: ResponseData<PageResult<CouponItem>>) {
        if (data.code != 200) {
            fragment.gdel_coupon_view.setData(ArrayList())
        }
    }

    override fun onFailed(err: ERR?) {
        fragment.gdel_coupon_view.setData(ArrayList())
    }

    override fun onStart() {

    }
}
