package com.ralvotro.angpai.bean.home_bean;

import com.ralvotro.angpai.bean.common.HomeItem;

import java.util.List;

/**
 * The promotion page: banners, coupons, entries and the promotion tabs.
 */
public class PromItem {
    public List<HomeBanner> promotionalBanner;
    public List<HomeItem> promotionalCoupon;
    public List<HomeBanner> promotionalEntry;
    public List<PromTitleBean> promotionalInfo;
}
