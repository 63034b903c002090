// Stands in for Aliyun IM's ImSendMessageToGroupRsp: the id given to a sent message.
package com.aliyun.im.interaction;

public final class ImSendMessageToGroupRsp {
    public String messageId;

    public ImSendMessageToGroupRsp(String messageId) {
        this.messageId = messageId;
    }
}
