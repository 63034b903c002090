// Stand-in for the iFlytek MSC SDK's engine-type holder (the SDK is not served): the engine types
// the app compares its configured engine type with.
package com.iflytek.cloud.a.f;

public class d {
    public enum a {
        MSC
    }
}
