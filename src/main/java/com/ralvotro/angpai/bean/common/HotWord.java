package com.ralvotro.angpai.bean.common;

/**
 * A hot search word; type "1" marks a search by goods code.
 */
public class HotWord {
    public String hotWords;
    public String keywords;
    public String type;
}
