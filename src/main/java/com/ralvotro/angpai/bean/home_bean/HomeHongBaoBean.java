package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * The home red-packet entry: its button image and the red packets on offer.
 */
public class HomeHongBaoBean {
    public String img;
    public List<Object> hongbao;
}
