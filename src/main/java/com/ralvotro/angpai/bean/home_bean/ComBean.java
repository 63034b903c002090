package com.ralvotro.angpai.bean.home_bean;

import com.ralvotro.angpai.bean.goods.Goods;

import java.util.List;

/**
 * A combination package: its goods, price per package and the packages chosen.
 */
public class ComBean {
    public int id;
    public String name;
    public String mark;
    public String price;
    public String time;
    public double minimum;
    public double maximum;
    public double num;
    public List<Goods> items;
}
