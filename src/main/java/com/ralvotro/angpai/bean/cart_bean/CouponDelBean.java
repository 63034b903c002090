/*
 * Groups a title and a double tj_pre with a list of CouponDelList entries.
 */
package com.ralvotro.angpai.bean.cart_bean;

import java.util.List;

public class CouponDelBean {
    public String title;
    public double tj_pre;
    public List<CouponDelList> list;
}
