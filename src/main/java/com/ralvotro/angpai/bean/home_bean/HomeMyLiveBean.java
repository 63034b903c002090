package com.ralvotro.angpai.bean.home_bean;

/**
 * The home live entry: shown when liveSwith is not 0.
 */
public class HomeMyLiveBean {
    public int liveSwith;
    public String liveBackgrand;
    public String liveContent;
}
