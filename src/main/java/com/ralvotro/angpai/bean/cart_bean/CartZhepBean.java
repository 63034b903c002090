/*
 * Plain public-field record; getGoods_id is its only accessor, and zpEdtNum and zpEdtPrice are
 * doubles.
 */
package com.ralvotro.angpai.bean.cart_bean;

public class CartZhepBean {
    public int goods_id;
    public String name;
    public String manufacturerName;
    public String specification;
    public boolean isCheck;
    public double zpEdtNum;
    public double zpEdtPrice;

    public int getGoods_id() {
        return goods_id;
    }
}
