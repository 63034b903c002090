/*
 * Groups an id, name, title and image with its HomeItem entries; getItems returns the list itself.
 */
package com.ralvotro.angpai.bean.common;

import java.util.List;

/**
 * An ad position or brand with its entries.
 */
public class HomeUnit {
    public int id;
    public String name;
    public String title;
    public String img;
    public List<HomeItem> items;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<HomeItem> getItems() {
        return items;
    }
}
