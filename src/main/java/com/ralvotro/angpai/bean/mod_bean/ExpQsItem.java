package com.ralvotro.angpai.bean.mod_bean;

import java.util.List;

// one delivery of an order with its tracking log
public class ExpQsItem {
    public Info info;
    public List<ExpQsList> log;
    public boolean isClick;

    public static class Info {
        public String delivery_company;
        public String delivery_sn;
        public String quantity;
    }
}
