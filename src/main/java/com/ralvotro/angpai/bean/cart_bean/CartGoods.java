/*
 * One cart line as parsed from the cart reply, also exposed through IGood so shared goods views
 * can read it. getNumPrice picks the unit price from the promotion's tiers when they apply.
 * getCartTempNumber serves the quantity being edited and falls back to cartNumber. The IGood
 * methods map the interface names onto these fields, such as getImg onto thumbnail.
 */
package com.ralvotro.angpai.bean.cart_bean;

import com.ralvotro.angpai.bean.goods.DiffInfo;
import com.ralvotro.angpai.bean.goods.DiffPrice;
import com.ralvotro.angpai.bean.goods.GoodsInfoMsg;
import com.ralvotro.angpai.bean.goods.IGood;
import com.ralvotro.angpai.bean.goods.PlaceGoods;
import com.ralvotro.angpai.bean.home_bean.FullListBean;

import java.util.List;

/**
 * One goods line of the cart.
 */
public class CartGoods extends BaseBean implements IGood {
    public int id;
    public int cartGoodsId;
    public int basketId;
    public int basketType;
    // 1 invalid
    public int basketStatus;
    public int selection;
    public String fullCombinationId;
    public int group_purchase_sale_id;
    public String name;
    public String thumbnail;
    public String manufacturerName;
    public String specification;
    public String expirationDate;
    public String productionDate;
    public String unit;
    public String msg;
    public double price;
    public double cartNumber;
    // quantity being edited; follows cartNumber until set
    private Double cartTempNumber;
    public double fixed_buy;
    public double packages_r;
    public double minimum;
    public boolean priceEnable;
    public double stockNum;
    public double restrictBuyNumber;
    public double all_discount;
    public double discountPrice;
    public int isUpdateNumber;
    public int is_online_pay;
    public boolean isShowUnit;
    public boolean isCouponEnabled;
    // position in its group: 1 first, 2 last
    public int weizhi;
    public DiffInfo promotionInfo;
    public List<MultiPrice> multiPrice;
    public List<PlaceGoods.GiftGoods> giftGoodsViews;
    public VogueRule vogueRule;
    public List<GoodsLabelsBean> goodsLabels;
    public List<String> label;
    public List<String> goodsTag;
    public List<FullListBean> full_combination;
    public List<GoodsInfoMsg> activity_combination_info;

    public static class MultiPrice {
        public String title;
        public double price;
        public int number;
    }

    public static class VogueRule {
        public String msg;
    }

    /**
     * Unit price for the given quantity: the price of the highest tier it reaches when tiered
     * pricing (price_type 1) applies, else price.
     */
    public double getNumPrice(double num) {
        // Starts from the plain price, which is returned when there is no promotion, it is not
        // tiered, or it has no tier list.
        double unitPrice = price;
        if (promotionInfo != null && promotionInfo.getPrice_type() == 1 && promotionInfo.getDifferential_price() != null) {
            double reached = -1;
            for (DiffPrice tier : promotionInfo.getDifferential_price()) {
                // The number and price go through String.valueOf first, so a tier works whether
                // they are numbers or numeric strings. A non-numeric string throws
                // NumberFormatException.
                double tierNum = Double.parseDouble(String.valueOf(tier.getNumber()));
                // Keeps the highest tier reached whatever the list's order. With price 10 and
                // tiers (5 at 9) and (10 at 8), a quantity of 7 gives 9, a quantity of 12 gives 8,
                // and a quantity of 3 keeps 10.
                if (num >= tierNum && tierNum > reached) {
                    reached = tierNum;
                    unitPrice = Double.parseDouble(String.valueOf(tier.getPrice()));
                }
            }
        }
        return unitPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBasketType(int basketType) {
        this.basketType = basketType;
    }

    public void setFullCombinationId(String fullCombinationId) {
        this.fullCombinationId = fullCombinationId;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public double getPrice() {
        return price;
    }

    public double getFixed_buy() {
        return fixed_buy;
    }

    public double getCartNumber() {
        return cartNumber;
    }

    public void setCartNumber(double cartNumber) {
        this.cartNumber = cartNumber;
    }

    public double getCartTempNumber() {
        // Falls back to cartNumber until setCartTempNumber has been called.
        return cartTempNumber == null ? cartNumber : cartTempNumber;
    }

    public void setCartTempNumber(double cartTempNumber) {
        this.cartTempNumber = cartTempNumber;
    }

    public List<GoodsLabelsBean> getGoodsLabels() {
        return goodsLabels;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    @Override
    public int getGoods_id() {
        // Returns the same id as getId.
        return id;
    }

    @Override
    public int getCartBasketType() {
        return basketType;
    }

    @Override
    public String getImg() {
        return thumbnail;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public double getMinNum() {
        return minimum;
    }

    @Override
    public double getPackages_r() {
        return packages_r;
    }

    @Override
    public double getBuyMax() {
        return restrictBuyNumber;
    }

    /** 1 when the line has a purchase limit. */
    @Override
    public int Restriction() {
        // Zero or a negative restrictBuyNumber counts as no limit.
        return restrictBuyNumber > 0 ? 1 : 0;
    }

    @Override
    public String getDateTime() {
        return expirationDate;
    }

    @Override
    public boolean isPriceEnable() {
        return priceEnable;
    }

    @Override
    public String getBuyPrice() {
        // Follows Double.toString, so 12.5 gives "12.5" and 10 gives "10.0".
        return String.valueOf(price);
    }

    @Override
    public double getStockNum() {
        return stockNum;
    }
}
