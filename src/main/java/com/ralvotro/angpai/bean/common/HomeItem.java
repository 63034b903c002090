/*
 * One class serves every entry kind, so only the fields of the entry's kind matter. Goods use
 * string prices and a LadderPrice tier list, coupons use denomination and receive, and links use
 * img, url, targetType and params.
 */
package com.ralvotro.angpai.bean.common;

import com.ralvotro.angpai.bean.base.LadderPrice;

import java.util.List;

/**
 * An entry of a home or activity block: a goods, a coupon or an image link.
 */
public class HomeItem {
    public int id;
    public String name;
    public String title;
    public String img;
    public String url;
    public int targetType;
    public String params;
    public String specification;
    public String manufacturerName;
    public String expirationDate;
    /**
     * Prices are Strings, so any numeric work on them needs parsing by the caller.
     */
    public String sellingPrice;
    public String retailPrice;
    public boolean priceEnable;
    public List<LadderPrice> tieredPricingList;
    public String denomination;
    /**
     * denomination and receive have no getters and are read as public fields.
     */
    public int receive;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * targetType has a setter but no getter; read it through the field.
     */
    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public List<LadderPrice> getTieredPricingList() {
        return tieredPricingList;
    }
}
