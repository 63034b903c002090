package com.ralvotro.angpai.bean.min_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed entries of the salesman's mine page: the tool buttons and the order shortcuts.
 */
public class INIYData {

    public static List<MenuItem> getMinyBut() {
        return items("我的资产", "业绩排行", "商品销量", "会员销量", "客户打卡", "修改密码");
    }

    public static List<MenuItem> getMinyOrder() {
        return items("待付款", "待发货", "待收货", "已完成", "全部订单");
    }

    private static List<MenuItem> items(String... names) {
        List<MenuItem> list = new ArrayList<>();
        for (String name : names) {
            MenuItem item = new MenuItem();
            item.menuName = name;
            list.add(item);
        }
        return list;
    }
}
