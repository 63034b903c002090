package com.ralvotro.angpai.bean.home_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home brand block: the brands and the brand activity blocks.
 */
public class HomeXBrandList {
    public String img_backdrop;
    public String color_backdrop;
    public List<HomeXActTitle> list;
    public List<Object> brand;

    /** Lets fastjson read the brands as Brand. */
    public void setBrand(List<Brand> brand) {
        this.brand = brand == null ? null : new ArrayList<Object>(brand);
    }
}
