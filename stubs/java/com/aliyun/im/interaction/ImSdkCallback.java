// Stands in for Aliyun IM's result callback.
package com.aliyun.im.interaction;

public interface ImSdkCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
