package com.ralvotro.angpai.bean.home_bean.zone;

/**
 * A tab inside a zone; url is its goods list key.
 */
public class ZTitleItemBean {
    public int id;
    public int tag_id;
    public String name;
    public String url;
    public boolean isCheck;
}
