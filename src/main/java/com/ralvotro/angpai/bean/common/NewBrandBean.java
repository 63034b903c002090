package com.ralvotro.angpai.bean.common;

import com.ralvotro.angpai.bean.home_bean.HomeBanner;

import java.util.List;

/**
 * The brand page: its banners and its brands.
 */
public class NewBrandBean {
    public List<HomeBanner> banner;
    public List<HomeUnit> list;
}
