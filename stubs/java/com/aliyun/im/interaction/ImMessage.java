// Stands in for Aliyun IM's ImMessage: a group message as its receivers get it.
package com.aliyun.im.interaction;

public final class ImMessage {
    public String messageId;
    public String groupId;
    public String senderId;
    public int type;
    public String data;
    public long timestamp;

    public ImMessage(String messageId, String groupId, String senderId, int type, String data, long timestamp) {
        this.messageId = messageId;
        this.groupId = groupId;
        this.senderId = senderId;
        this.type = type;
        this.data = data;
        this.timestamp = timestamp;
    }
}
