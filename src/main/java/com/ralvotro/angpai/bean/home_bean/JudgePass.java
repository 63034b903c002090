package com.ralvotro.angpai.bean.home_bean;

/**
 * A notice popup of the home page, shown when is_tag is 1.
 */
public class JudgePass {
    public int is_tag;
    public String msg;
}
