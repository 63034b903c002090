package com.ralvotro.angpai.bean.min_bean;

import com.ralvotro.angpai.bean.common.HomeNav;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed entries of the home page's top bar. HomeFragment builds a page for each of the first four
 * names; 积分商城 opens the points mall web page.
 */
public class INIData {

    public static List<HomeNav> getHomeTop() {
        List<HomeNav> list = new ArrayList<>();
        for (String name : new String[]{"首页", "促销专区", "诊所专区", "器械专区", "积分商城"}) {
            HomeNav nav = new HomeNav();
            nav.name = name;
            list.add(nav);
        }
        return list;
    }
}
