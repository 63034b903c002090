/*
 * The whole cart reply: the groups in list, the combination gifts, coupon totals, shipping and
 * discount tips and rebate info.
 */
package com.ralvotro.angpai.bean.cart_bean;

import com.ralvotro.angpai.bean.fanli_bean.FanliRebateInfo;

import java.util.List;

public class CartRoot {
    public List<CartItem> list;
    public List<CartZhmzBean> full_combination_gift;
    /**
     * Preset to an empty CartCoupon, so it stays non-null when nothing sets it.
     */
    public CartCoupon coupon = new CartCoupon();
    public CartShipTips shippingFeeTips;
    public CartYouhuiTips discountDetail;
    public FanliRebateInfo rebateInfo;
}
