/*
 * Adapts discount-activity goods data to the IGood interface. The overridden getters map the
 * interface's names onto this class's fields, some under other names: getDateTime reads
 * expirationDate, getMinNum reads minimum, getBuyMax reads maximum and Restriction reads
 * restriction. Extra getters give the raw doubles and id, and setIsInCart is the only setter.
 */
package com.ralvotro.angpai.bean.goods;

/**
 * A goods of the discount activity list.
 */
public class ActivitGoods implements IGood {
    /**
     * id is separate from goods_id; only goods_id is returned through the overridden getGoods_id.
     */
    public int id;
    public int goods_id;
    public String img;
    public String name;
    public String manufacturerName;
    public String specification;
    public String unit;
    public String expirationDate;
    public double sellingPrice;
    public double retailPrice;
    public double couponAfterPrice;
    public double preferentialPercent;
    public boolean priceEnable;
    public double quantity;
    public double minimum;
    public double packages_r;
    public double maximum;
    public int restriction;
    public int isInCart;
    public int cartBasketType;

    public int getId() {
        return id;
    }

    @Override
    public int getGoods_id() {
        return goods_id;
    }

    @Override
    public String getImg() {
        return img;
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

    @Override
    public String getDateTime() {
        // Same value as getExpirationDate, under the name the interface expects.
        return expirationDate;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    @Override
    public String getBuyPrice() {
        // Uses Double.toString, so 12.0 gives "12.0", not "12", and values of 10^7 or more come
        // out in E notation.
        return String.valueOf(sellingPrice);
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public double getCouponAfterPrice() {
        return couponAfterPrice;
    }

    public double getPreferentialPercent() {
        return preferentialPercent;
    }

    @Override
    public boolean isPriceEnable() {
        return priceEnable;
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

    @Override
    public double getBuyMax() {
        return maximum;
    }

    @Override
    public int Restriction() {
        // Keeps the capitalised name it has in the interface and returns the restriction code
        // unchanged.
        return restriction;
    }

    public int getIsInCart() {
        return isInCart;
    }

    /**
     * The only setter; isInCart can change in place, while every other field changes only by
     * direct assignment.
     */
    public void setIsInCart(int isInCart) {
        this.isInCart = isInCart;
    }

    @Override
    public int getCartBasketType() {
        return cartBasketType;
    }
}
