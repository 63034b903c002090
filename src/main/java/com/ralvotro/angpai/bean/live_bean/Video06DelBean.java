package com.ralvotro.angpai.bean.live_bean;

/**
 * A live room (2026 player): its title, anchor, audience and chat group.
 */
public class Video06DelBean {
    public int id;
    public int status;
    public String uid;
    public String title;
    public String avatar;
    public String real_online;
    public String im_group;
    public int sleep_time;
    public ImAuth im_auth;

    /** Sign-in data of the room chat. */
    public static class ImAuth {
        public String app_token;
        public Auth auth;
    }

    public static class Auth {
        public String user_id;
        public String nonce;
        public long timestamp;
        public String role;
    }

    public String getUid() {
        return uid;
    }
}
