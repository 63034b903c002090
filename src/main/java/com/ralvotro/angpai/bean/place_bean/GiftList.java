/*
 * A gift choice: name, counts and select flags, with detail holding a GiftDel.
 */
package com.ralvotro.angpai.bean.place_bean;

import java.io.Serializable;

public class GiftList implements Serializable {
    public int id;
    public String name;
    public int num;
    public int select;
    public int select_number;
    public GiftDel detail;
}
