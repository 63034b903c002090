/*
 * Holds the ID of the group whose muted users are listed, in a public, writable field. The
 * no-argument constructor sets it to an empty string, and the other constructor stores the given
 * value, null included.
 */
package com.aliyun.im.interaction;

/**
 *  IM 群禁言用户列表请求结构体
 *  
 **/
public final class ImListMuteUsersReq {
    
    /** 群ID */
    public String groupId;
    
    public ImListMuteUsersReq() {
        this.groupId = "";
    }
    
    public ImListMuteUsersReq(String groupId) {
        this.groupId = groupId;
    }
    
    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImListMuteUsersReq").append("{");
        sb.append("groupId").append("=").append(groupId).append(",");
        // Drops the trailing comma, so the text reads like ImListMuteUsersReq{groupId=g1}.
        sb.delete(sb.length()-1, sb.length());
        sb.append("}");
        return sb.toString();
    }
}
