package com.ralvotro.angpai.bean.goods;

import com.ralvotro.angpai.bean.home_bean.FullListBean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods line of the order being placed; GoodsItemView shows it through a Goods copy.
 */
public class PlaceGoods implements Serializable {
    public int id;
    public String name;
    public String manufacturerName;
    public String specification;
    public String expirationDate;
    public String thumbnail;
    public double price;
    /** Stock left, under the name Goods reads it by. */
    public double quantity;
    public List<GoodsLabelsBean> goodsLabels;
    public List<FullListBean> full_combination;

    public static class GoodsLabelsBean implements Serializable {
        public int type;

        public int getType() {
            return type;
        }
    }

    /** A gift that comes with a goods line. */
    public static class GiftGoods implements Serializable {
        public String name;
        public String remark;
        public double giveawayQuantity;
        public double giftPrice;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public double getPrice() {
        return price;
    }
}
