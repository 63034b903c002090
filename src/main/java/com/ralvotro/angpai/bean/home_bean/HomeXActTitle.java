package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * A home activity block (flash sale, group buy, brand...): its backdrop, link, times and goods.
 */
public class HomeXActTitle {
    public String img;
    public String img_backdrop;
    public String color_backdrop;
    public String url;
    public int target_type;
    public String now;
    public String startTime;
    public String endTime;
    public List<HomeXGoods> list;
}
