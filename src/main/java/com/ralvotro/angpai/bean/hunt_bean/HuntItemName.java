package com.ralvotro.angpai.bean.hunt_bean;

/**
 * A search suggestion: a goods name and its first maker.
 */
public class HuntItemName {
    public String name;
    public String firstManufacturer;

    public String getName() {
        return name;
    }

    public String getFirstManufacturer() {
        return firstManufacturer;
    }
}
