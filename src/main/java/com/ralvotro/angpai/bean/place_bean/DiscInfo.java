/*
 * A named option with an int id and an int select flag that starts at 0.
 */
package com.ralvotro.angpai.bean.place_bean;

import java.io.Serializable;

public class DiscInfo implements Serializable {
    public int id;
    public String name;
    public int select;
}
