package com.ralvotro.angpai.bean.home_bean.zone;

/**
 * A tab inside a zone; url is its goods list key.
 */
public class ZTitleItemBean {
    public String name;
    public String url;
    public boolean isCheck;
}
