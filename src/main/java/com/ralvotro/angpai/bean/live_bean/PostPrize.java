package com.ralvotro.angpai.bean.live_bean;

import java.io.Serializable;

/**
 * The live prize (activity) being claimed.
 */
public class PostPrize implements Serializable {
    public int hd_id;
}
