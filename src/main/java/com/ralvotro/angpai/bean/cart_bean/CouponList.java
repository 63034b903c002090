/*
 * Plain coupon record; denomination and the use dates are Strings that callers must parse.
 */
package com.ralvotro.angpai.bean.cart_bean;

public class CouponList {
    public String category_string;
    public String name;
    public String title;
    public String description;
    public String denomination;
    public String use_start_date;
    public String use_end_date;
    public boolean is_use;
}
