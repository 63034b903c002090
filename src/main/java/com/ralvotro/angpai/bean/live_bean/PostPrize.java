package com.ralvotro.angpai.bean.live_bean;

/**
 * The live prize (activity) being claimed.
 */
public class PostPrize {
    public int hd_id;
}
