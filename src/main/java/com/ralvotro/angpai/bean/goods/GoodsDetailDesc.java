/*
 * A name–value pair; GoodsDetail keeps a list of them in desc_r.
 */
package com.ralvotro.angpai.bean.goods;

public class GoodsDetailDesc {
    public String name;
    public String value;
}
