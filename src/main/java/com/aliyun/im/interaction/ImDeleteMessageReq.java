/*
 * Names one message to delete by its group ID and message ID, with an access key alongside. The
 * two-argument constructor delegates to the three-argument one and passes an empty key.
 */
package com.aliyun.im.interaction;

/**
 *  IM删除消息请求结构体
 *  
 **/
public final class ImDeleteMessageReq {
    
    /** 被删除消息的群组ID */
    public String groupId;
    
    /** 被删除消息ID */
    public String messageId;
    
    /** 访问密钥 */
    public String accessKey;
    
    /**
     * Leaves accessKey at its default of null, while the other two fields start as empty strings.
     */
    public ImDeleteMessageReq() {
        this.groupId = "";
        this.messageId = "";
    }
    
    public ImDeleteMessageReq(String groupId,String messageId) {
        this(groupId, messageId, "");
    }
    
    public ImDeleteMessageReq(String groupId,String messageId,String accessKey) {
        this.groupId = groupId;
        this.messageId = messageId;
        this.accessKey = accessKey;
    }
    
    public String getGroupId() {
        return this.groupId;
    }
    
    public String getMessageId() {
        return this.messageId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImDeleteMessageReq").append("{");
        sb.append("groupId").append("=").append(groupId).append(",");
        sb.append("messageId").append("=").append(messageId).append(",");
        // Only groupId and messageId are printed, so accessKey never appears in this text.
        sb.delete(sb.length()-1, sb.length());
        sb.append("}");
        return sb.toString();
    }
}
