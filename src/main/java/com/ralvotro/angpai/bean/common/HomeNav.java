package com.ralvotro.angpai.bean.common;

import java.io.Serializable;

/**
 * A home top-menu entry. The server sends NAME, TYPE and SPECIAL_DISTRICT_ID; the built-in nav
 * uses name, a drawable img and check.
 */
public class HomeNav implements Serializable {
    public String NAME;
    public int TYPE;
    public int SPECIAL_DISTRICT_ID;
    public String name;
    public int img;
    public boolean check;
}
