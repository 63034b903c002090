package com.ralvotro.angpai.bean.common;

/**
 * A row of the coupon status list; the list only hands the rows on.
 */
public class CouponStatus {
}
