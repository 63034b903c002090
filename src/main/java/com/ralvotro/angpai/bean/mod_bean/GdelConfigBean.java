/*
 * Configuration holding a single image url string, buy_after_imageurl.
 */
package com.ralvotro.angpai.bean.mod_bean;

public class GdelConfigBean {
    public String buy_after_imageurl;
}
