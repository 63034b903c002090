// Stands in for Aliyun IM's ImSendMessageToGroupReq: a message for a group.
package com.aliyun.im.interaction;

public final class ImSendMessageToGroupReq {
    public String groupId;
    public int type;
    public String data;

    public ImSendMessageToGroupReq(String groupId, int type, String data) {
        this.groupId = groupId;
        this.type = type;
        this.data = data;
    }
}
