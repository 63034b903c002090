package com.ralvotro.angpai.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * A goods category with its children.
 */
public class NewCateBean implements Serializable {
    public int id;
    public String name;
    public String icon;
    public boolean isClick;
    public List<NewCateBean> children;
}
