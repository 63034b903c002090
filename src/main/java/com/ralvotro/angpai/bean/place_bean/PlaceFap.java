/*
 * Serializable pair of an int id and a name string.
 */
package com.ralvotro.angpai.bean.place_bean;

import java.io.Serializable;

// invoice type
public class PlaceFap implements Serializable {
    public int id;
    public String name;
}
