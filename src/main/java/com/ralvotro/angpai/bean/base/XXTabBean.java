package com.ralvotro.angpai.bean.base;

import java.io.Serializable;

/**
 * A tab: its title, whether it is selected, and the data the tab's page shows.
 */
public class XXTabBean implements Serializable {
    public String name;
    public boolean isCheck;
    public Object data;

    public XXTabBean(String name) {
        this.name = name;
    }

    public XXTabBean(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }
}
