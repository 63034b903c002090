/*
 * One text line; the no-argument constructor leaves text null.
 */
package com.ralvotro.angpai.bean.rec_bean;

public class RecTxtBean {
    public String text;

    public RecTxtBean() {
    }

    public RecTxtBean(String text) {
        this.text = text;
    }
}
