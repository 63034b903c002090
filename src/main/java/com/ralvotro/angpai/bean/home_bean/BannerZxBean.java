package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * One page of a home carousel.
 */
public class BannerZxBean {
    public List<HomeXGoods> list;

    public BannerZxBean(List<HomeXGoods> list) {
        this.list = list;
    }
}
