package com.ralvotro.angpai.bean.home_bean.zone;

/**
 * The answer to joining a group buy.
 */
public class ZpOkBean {
}
