package com.ralvotro.angpai.bean.common;

/**
 * A prize that came with a recharge.
 */
public class ChongzMsg {
    public String name;
}
