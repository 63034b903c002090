package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * The weekly selection block: its tabs and its link.
 */
public class SelectionBean {
    public String name;
    public int targetType;
    public String url;
    public List<SelectionItem> data;
}
