package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * One page of a home carousel.
 */
public class BannerXBendBean {
    public List<HomeXActTitle> list;

    public BannerXBendBean(List<HomeXActTitle> list) {
        this.list = list;
    }
}
