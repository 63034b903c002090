package com.ralvotro.angpai.bean.user_bean;

/**
 * A kind of customer business (pharmacy, clinic, ...) and the level_type the server knows it by.
 */
public class UserLevelBean {
    public String level_name;
    public int level_type;

    public UserLevelBean(String level_name, int level_type) {
        this.level_name = level_name;
        this.level_type = level_type;
    }
}
