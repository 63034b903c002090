package com.ralvotro.angpai.bean.live_bean;

/**
 * A live room to play: its stream and chat settings; status 1 is live.
 */
public class VideoDelBean {
    public int id;
    public int uid;
    public int status;
    public String im_appid;
    public String im_sig;
    public String im_group;
    public Url url;

    /** The stream addresses. */
    public static class Url {
        public String play_flv;
    }
}
