// Stands in for iFlytek's Setting: the msc log levels.
package com.iflytek.cloud;

public final class Setting {
    public enum LOG_LEVEL {
        detail, normal, low, none
    }
}
