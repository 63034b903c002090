package com.ralvotro.angpai.bean.home_bean.zone;

import java.io.Serializable;

/**
 * A zone (special area) tab: url names the kind of zone, id and sonId pick the zone and sub-zone.
 */
public class ZoneTitleBean implements Serializable {
    public int id;
    public int sonId;
    public String name;
    public String title;
    public String url;
    public String keyword;
    public String color;
    public String banner_app;
    public boolean isCheck;
}
