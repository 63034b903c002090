/*
 * One brand's id, name and image; HomeXBrandList.setBrand accepts lists of it.
 */
package com.ralvotro.angpai.bean.home_bean;

public class Brand {
    public int id;
    public String name;
    public String img;
}
