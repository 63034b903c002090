package com.ralvotro.angpai.bean.home_bean;

/**
 * The brand block of the home answer; the page reads the brands through HomeXBrandList.
 */
public class BrandBean {
}
