package com.ralvotro.angpai.bean.home_bean;

import java.io.Serializable;

/**
 * A promotion tab.
 */
public class PromTitleBean implements Serializable {
    public String name;
    public int tag_id;
    public boolean isCheck;
}
