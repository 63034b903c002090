package com.ralvotro.angpai.bean.base;

/**
 * A district of a special zone, shown as a search tab.
 */
public class DiySearchItem {
    public int id;
    public String name;
    public boolean isCheck;
}
