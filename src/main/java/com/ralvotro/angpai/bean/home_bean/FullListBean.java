/*
 * One full-gift activity's id, name, description, time window and goods. It is Serializable, so it
 * can be passed along with serialized objects.
 */
package com.ralvotro.angpai.bean.home_bean;

import com.ralvotro.angpai.bean.goods.Goods;

import java.io.Serializable;
import java.util.List;

/**
 * A full-gift activity with its goods.
 */
public class FullListBean implements Serializable {
    public int id;
    public String name;
    public String describe;
    /**
     * Start and end times are held as strings and never parsed here.
     */
    public String start_time;
    public String end_time;
    public List<Goods> item;
}
