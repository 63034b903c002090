// Stands in for Aliyun IM's user listener: the link to the IM service.
package com.aliyun.im.interaction;

public interface ImSdkListener {
    void onConnectionStatusChanged(ImLinkState state);
}
