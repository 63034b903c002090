package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * One page of a home carousel.
 */
public class BannerMsBean {
    public List<HomeXGoods> list;

    public BannerMsBean(List<HomeXGoods> list) {
        this.list = list;
    }
}
