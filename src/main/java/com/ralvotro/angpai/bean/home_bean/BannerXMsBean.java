package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * One page of a home carousel.
 */
public class BannerXMsBean {
    public List<HomeXGoods> list;

    public BannerXMsBean(List<HomeXGoods> list) {
        this.list = list;
    }
}
