package com.ralvotro.angpai.base.xxbase.http.bean;

import java.util.List;

/**
 * One page of a paged list, with the look of the page it belongs to.
 */
public class XPageList<T> {
    public List<T> list;
    public int pageNumber;
    public int totalPage;
    public int current_page;
    public int last_page;
    public int type;
    public String name;
    public String appColor;
    public String appBackGround;
    public String appBanner;
}
