package com.ralvotro.angpai.bean.base;

/**
 * One name/value row of the add-to-cart popup.
 */
public class PopAddItemBean {
    public String Key;
    public String Msg;

    public PopAddItemBean(String key, String msg) {
        Key = key;
        Msg = msg;
    }
}
