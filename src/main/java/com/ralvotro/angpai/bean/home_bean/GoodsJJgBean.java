package com.ralvotro.angpai.bean.home_bean;

import java.io.Serializable;

/**
 * An add-on purchase offer of a goods.
 */
public class GoodsJJgBean implements Serializable {
    public String detail;
}
