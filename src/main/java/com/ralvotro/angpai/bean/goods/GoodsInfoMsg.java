package com.ralvotro.angpai.bean.goods;

import java.io.Serializable;

/**
 * One activity row of a goods: its label code, its text and its background colour.
 */
public class GoodsInfoMsg implements Serializable {
    public String lable;
    public String detail;
    public String bg_color;
}
