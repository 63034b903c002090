/*
 * A data holder for one goods record, read by other code through getters on its public fields. It
 * implements IGood so anything that reads goods through that interface can take it, and
 * Serializable so the whole object can be passed along. Most getters return one field unchanged.
 * Several IGood methods map to fields under other names: getStockNum reads quantity, getBuyMax
 * reads maximum, getDateTime reads expirationDate, getBuyPrice reads sellingPrice and getMinNum
 * reads minimum. getImg is the only getter with logic. The class itself defines a single setter,
 * for cartBasketCount; other fields are written directly, since all are public.
 */
package com.ralvotro.angpai.bean.goods;

import android.text.TextUtils;

import com.ralvotro.angpai.bean.base.LadderPrice;
import com.ralvotro.angpai.bean.home_bean.GoodsJJgBean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods row as the lists, the detail page and the cart popups show it.
 */
public class Goods implements IGood, Serializable {
    public int id;
    public int goods_id;
    public String name;
    public String manufacturerName;
    public String specification;
    public String unit;
    public String expirationDate;
    public String licenseNumber;
    public String origin;
    public String picture;
    public List<Img> list;

    /**
     * sellingPrice and initializeSellingPrice are kept as text. retailPrice and couponPrice are
     * boxed Double, so either may be null when absent.
     */
    public String sellingPrice;
    public String initializeSellingPrice;
    public Double retailPrice;
    public Double couponPrice;
    public boolean priceEnable;

    /**
     * quantity is read by both getQuantity and getStockNum, and the counts are doubles, so they
     * may hold fractional values.
     */
    public double quantity;
    public double minimum;
    public double packages_r;
    public double piece;
    public double maximum;
    public int restriction;
    public int fixed_buy;
    public double promotionMaximum;
    public double promotionMaximumFlash;
    public double promotionMaximumNew;
    public DiffInfo promotionInfo;
    public List<LadderPrice> tieredPricingList;
    public String limit_buy_message;

    public int ac_type;
    public int cartBasketType;
    public double cartBasketCount;
    public int is_online_pay;
    public int inVogueCoin;
    public String inVogueDesc;
    public boolean check;
    public boolean showCheck;

    public List<String> label;
    public List<String> goodsTag;
    public String giftDesc;
    public String giftRule;
    public List<PlaceGoods.GiftGoods> giftGoodsViews;
    public String single_reduce_info;
    public String salesmanCombinationMessage;
    public String combination_pack_info;
    public String activityOnlineDiscountInfo;
    public String flashSaleMessage;
    public String groupPurchaseSaleMessage;
    public String goodsRebateRule;
    public List<GoodsInfoMsg> activity_combination_info;
    public List<GoodsInfoMsg> activity_discount_info;
    public List<GoodsJJgBean> add_combination_info;

    /**
     * One image entry. getImg falls back to the thumbnail of the first entry in list.
     */
    public static class Img implements Serializable {
        public String thumbnail;
        public String watermark;

        public String getThumbnail() {
            return thumbnail;
        }

        public String getWatermark() {
            return watermark;
        }
    }

    public int getId() {
        return id;
    }

    @Override
    public int getGoods_id() {
        return goods_id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getManufacturerName() {
        return manufacturerName;
    }

    @Override
    public String getSpecification() {
        return specification;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getOrigin() {
        return origin;
    }

    /** The picture, else the first image's thumbnail. */
    @Override
    public String getImg() {
        // TextUtils.isEmpty treats both null and "" as empty. With picture "a.jpg" the result is
        // "a.jpg"; with picture "" and list [{thumbnail "t.jpg"}] it is "t.jpg".
        if (!TextUtils.isEmpty(picture)) return picture;
        if (list != null && list.size() > 0) return list.get(0).thumbnail;
        // With no picture and a null or empty list, the result is "" rather than null.
        return "";
    }

    public List<Img> getList() {
        return list;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getInitializeSellingPrice() {
        return initializeSellingPrice;
    }

    public Double getRetailPrice() {
        return retailPrice;
    }

    @Override
    public boolean isPriceEnable() {
        return priceEnable;
    }

    public double getQuantity() {
        return quantity;
    }

    /** Stock left: the quantity. */
    @Override
    public double getStockNum() {
        return quantity;
    }

    @Override
    public double getMinNum() {
        return minimum;
    }

    @Override
    public double getPackages_r() {
        return packages_r;
    }

    /**
     * getBuyMax and getMaximum both return maximum; readers that go through IGood see it by the
     * first name.
     */
    @Override
    public double getBuyMax() {
        return maximum;
    }

    public double getMaximum() {
        return maximum;
    }

    /**
     * Keeps the capitalised name that IGood declares and returns the int restriction field.
     */
    @Override
    public int Restriction() {
        return restriction;
    }

    /**
     * Returns the same expirationDate value as getExpirationDate.
     */
    @Override
    public String getDateTime() {
        return expirationDate;
    }

    /**
     * Returns the selling price as unparsed text, so callers needing a number must parse it.
     */
    @Override
    public String getBuyPrice() {
        return sellingPrice;
    }

    public int getFixed_buy() {
        return fixed_buy;
    }

    public double getPromotionMaximum() {
        return promotionMaximum;
    }

    public double getPromotionMaximumFlash() {
        return promotionMaximumFlash;
    }

    public double getPromotionMaximumNew() {
        return promotionMaximumNew;
    }

    public DiffInfo getPromotionInfo() {
        return promotionInfo;
    }

    public List<LadderPrice> getTieredPricingList() {
        return tieredPricingList;
    }

    @Override
    public int getCartBasketType() {
        return cartBasketType;
    }

    public double getCartBasketCount() {
        return cartBasketCount;
    }

    /**
     * This is the only setter Goods defines itself.
     */
    public void setCartBasketCount(double cartBasketCount) {
        this.cartBasketCount = cartBasketCount;
    }

    public int getIs_online_pay() {
        return is_online_pay;
    }

    public int getInVogueCoin() {
        return inVogueCoin;
    }

    public String getInVogueDesc() {
        return inVogueDesc;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public String getSingle_reduce_info() {
        return single_reduce_info;
    }

    public String getGoodsRebateRule() {
        return goodsRebateRule;
    }

    public List<GoodsInfoMsg> getActivity_combination_info() {
        return activity_combination_info;
    }

    public List<GoodsInfoMsg> getActivity_discount_info() {
        return activity_discount_info;
    }
}
