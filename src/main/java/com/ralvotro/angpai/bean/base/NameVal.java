/*
 * Holds one label and its value as a pair for a two-column row.
 */
package com.ralvotro.angpai.bean.base;

/**
 * One title/value row of the order info.
 */
public class NameVal {
    public String name;
    public String value;

    public NameVal(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
