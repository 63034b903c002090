package com.ralvotro.angpai.bean.home_bean;

import com.ralvotro.angpai.bean.goods.Goods;

import java.io.Serializable;
import java.util.List;

/**
 * A home ad entry: its image and name, and where it leads (target_type, or targetType when that is
 * 0: 1/4 web, 2 goods, 3 goods list, 5 app url).
 */
public class HomeBanner implements Serializable {
    public int adId;
    public String name;
    public String img;
    public String url;
    public int target_type;
    public int targetType;
    public int goods_id;
    public String background_color;
    public boolean isCheck;
    public List<Goods> list;
}
