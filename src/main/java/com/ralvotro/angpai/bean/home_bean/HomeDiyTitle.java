package com.ralvotro.angpai.bean.home_bean;

import java.util.List;

/**
 * A custom home block: its image, backdrop, link and goods.
 */
public class HomeDiyTitle {
    public String name;
    public String img;
    public String img_backdrop;
    public String color_backdrop;
    public String url;
    public int target_type;
    public List<HomeXGoods> list;
}
