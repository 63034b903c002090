// Stands in for Aliyun IM's service area.
package com.aliyun.im.interaction;

public enum ImAreaCode {
    CN(0);

    private final int value;

    ImAreaCode(int value) {
        this.value = value;
    }

    public static int getValue(ImAreaCode code) {
        return code.value;
    }
}
