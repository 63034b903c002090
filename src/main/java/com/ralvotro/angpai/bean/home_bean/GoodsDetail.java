/*
 * Extends Goods with fields that only the detail page carries, so everything Goods offers, IGood
 * included, also applies to a detail. Besides getters it defines one setter, setFavoriteStatus,
 * which lets the favourite state change on the loaded object. mnum has no accessor and is written
 * directly, since it is public.
 */
package com.ralvotro.angpai.bean.home_bean;

import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.goods.GoodsDetailDesc;
import com.ralvotro.angpai.bean.mod_bean.RedPacketBean;

import java.util.List;
import java.util.Map;

/**
 * The goods detail page: a goods with its pictures, video, brand, description and activities.
 */
public class GoodsDetail extends Goods {
    /**
     * Gallery images reusing Goods.Img. getImg does not read them; it reads only the inherited
     * picture and list.
     */
    public List<Img> pictures;
    /**
     * hasVideo is an int flag; video and cover are strings carried alongside it.
     */
    public int hasVideo;
    public String video;
    public String cover;
    public int goodsStatus;
    public int brandId;
    public String brandName;
    public String logo;
    public String mly;
    /**
     * marketPrice is a double, while the inherited selling price is text.
     */
    public double marketPrice;
    public int expirationStatus;
    public int favoriteStatus;
    public boolean special_drugs;
    public String zzgn;
    public String cert_number;
    public List<String> cert_images;
    public List<String> coupon_info;
    public GoodsZkBean ladanInfo;
    public FullListBean full_combination_info;
    public List<RedPacketBean> hongbaoInfo;
    /** Number chosen in the add-for-customer popup. */
    public double mnum;
    /**
     * Two shapes of description: desc is a list of string maps, and desc_r is a list of typed
     * name–value pairs.
     */
    public List<Map<String, String>> desc;
    public List<GoodsDetailDesc> desc_r;

    public List<Img> getPictures() {
        return pictures;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public String getVideo() {
        return video;
    }

    public String getCover() {
        return cover;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLogo() {
        return logo;
    }

    public String getMly() {
        return mly;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getExpirationStatus() {
        return expirationStatus;
    }

    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    /**
     * The only setter added here, so favouriteStatus can be updated without reloading the detail.
     */
    public void setFavoriteStatus(int favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public boolean isSpecial_drugs() {
        return special_drugs;
    }

    public String getZzgn() {
        return zzgn;
    }

    public String getCert_number() {
        return cert_number;
    }

    public List<String> getCoupon_info() {
        return coupon_info;
    }

    public GoodsZkBean getLadanInfo() {
        return ladanInfo;
    }

    public FullListBean getFull_combination_info() {
        return full_combination_info;
    }

    public List<Map<String, String>> getDesc() {
        return desc;
    }

    public List<GoodsDetailDesc> getDesc_r() {
        return desc_r;
    }
}
