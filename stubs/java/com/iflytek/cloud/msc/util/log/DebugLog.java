// Stands in for iFlytek's DebugLog; the SDK ships its log-level type under the short name a.
package com.iflytek.cloud.msc.util.log;

public final class DebugLog {
    public enum a {
        detail, normal, low, none
    }
}
