// Stands in for the iFlytek SDK's engine-type holder (the SDK ships under these short names).
package com.iflytek.cloud.a.f;

public final class d {
    public enum a {
        MSC
    }
}
