package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * One page of a home carousel.
 */
public class BannerBpBean {
    public List<HomeXGoods> list;

    public BannerBpBean(List<HomeXGoods> list) {
        this.list = list;
    }
}
