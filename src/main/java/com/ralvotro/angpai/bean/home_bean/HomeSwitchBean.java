package com.ralvotro.angpai.bean.home_bean;

/**
 * Whether the home page opens on the main venue page (switch 1), and that page.
 */
public class HomeSwitchBean {
    public int appMainVenueSwitch;
    public String appMainVenueUrl;
    public String appMainVenueTitle;
}
