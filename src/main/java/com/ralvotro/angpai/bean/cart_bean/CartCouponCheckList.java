/*
 * One row of the coupon chooser's multi-type list. Only title and msg matter for a title row, and
 * only couponBean, couponCheckType and showCheck for a coupon row.
 */
package com.ralvotro.angpai.bean.cart_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvotro.angpai.bean.min_bean.CouponItem;

/**
 * A row of the coupon chooser: type 1 is a group title with its notice, type 2 a coupon of the
 * group couponCheckType.
 */
public class CartCouponCheckList implements MultiItemEntity {
    /**
     * Fixed at construction, so a row cannot change between title and coupon. The adapter picks
     * the row layout from this value.
     */
    private final int itemType;
    private String title;
    private String msg;
    private CouponItem couponBean;
    /**
     * Ties a coupon row to its group, so rows of the same group can be told apart when choosing.
     */
    private int couponCheckType;
    /**
     * Whether the row shows its check mark; the caller sets it.
     */
    private boolean showCheck;

    public CartCouponCheckList(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CouponItem getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(CouponItem couponBean) {
        this.couponBean = couponBean;
    }

    public int getCouponCheckType() {
        return couponCheckType;
    }

    public void setCouponCheckType(int couponCheckType) {
        this.couponCheckType = couponCheckType;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }
}
