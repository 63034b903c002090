/*
 * Forms a category tree: each node carries id, name, icon and count, and subList holds child nodes
 * of the same type, nested to any depth. Getters return the stored values, and getSubList returns
 * the list itself.
 */
package com.ralvotro.angpai.bean.common;

import java.util.List;

/**
 * A clinic category with its sub-categories.
 */
public class CateItem {
    public int id;
    public String categoryName;
    public String icon;
    public int count;
    public List<CateItem> subList;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public List<CateItem> getSubList() {
        return subList;
    }
}
