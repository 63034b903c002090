// Stands in for Aliyun IM's message manager.
package com.aliyun.im.interaction;

public abstract class ImMessageInterface {
    public abstract void sendGroupMessage(ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback);

    public abstract void addMessageListener(ImMessageListener listener);

    public abstract void removeMessageListener(ImMessageListener listener);

    public abstract void destroy();
}
