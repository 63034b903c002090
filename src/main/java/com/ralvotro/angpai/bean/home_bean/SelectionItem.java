package com.ralvotro.angpai.bean.home_bean;

import com.ralvotro.angpai.bean.common.HomeItem;

import java.util.List;

/**
 * A tab of the weekly selection with its goods.
 */
public class SelectionItem {
    public String name;
    public boolean isClick;
    public List<HomeItem> list;
}
