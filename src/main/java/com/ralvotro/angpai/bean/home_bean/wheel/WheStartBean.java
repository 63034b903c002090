package com.ralvotro.angpai.bean.home_bean.wheel;

/**
 * The result of a spin: the slot it stops at and the prize got (type 4 is no prize).
 */
public class WheStartBean {
    public int position;
    public Get get;

    public static class Get {
        public int type;
        public String name;
        public String img;
    }
}
