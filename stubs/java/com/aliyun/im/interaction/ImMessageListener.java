// Stands in for Aliyun IM's message listener: messages of the groups the user has joined.
package com.aliyun.im.interaction;

public interface ImMessageListener {
    void onRecvGroupMessage(ImMessage message);
}
