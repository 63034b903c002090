// Stands in for Aliyun IM's callback that carries a result.
package com.aliyun.im.interaction;

public interface ImSdkValueCallback<T> {
    void onSuccess(T data);

    void onFailure(int code, String msg);
}
