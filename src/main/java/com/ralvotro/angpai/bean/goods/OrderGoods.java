package com.ralvotro.angpai.bean.goods;

import java.util.List;

/**
 * A goods line of a placed order; GoodsItemView shows it through a Goods copy.
 */
public class OrderGoods {
    public int id;
    public String name;
    public String manufacturerName;
    public String specification;
    public String expirationDate;
    public String picture;
    public String sellingPrice;
    /** Stock left, under the name Goods reads it by. */
    public double quantity;
    public int orderType;
    public List<GoodsLabelsBean> goodsLabels;

    public static class GoodsLabelsBean {
        public int type;

        public int getType() {
            return type;
        }
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
