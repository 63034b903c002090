/*
 * Holds the ID of the group to leave in a public, writable field. The no-argument constructor sets
 * it to an empty string, and the other constructor stores the given value, null included.
 */
package com.aliyun.im.interaction;

/**
 *  IM离开群组请求结构体
 *  
 **/
public final class ImLeaveGroupReq {
    
    /** 离开的群组 */
    public String groupId;
    
    public ImLeaveGroupReq() {
        this.groupId = "";
    }
    
    public ImLeaveGroupReq(String groupId) {
        this.groupId = groupId;
    }
    
    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImLeaveGroupReq").append("{");
        sb.append("groupId").append("=").append(groupId).append(",");
        // Drops the trailing comma, so the text reads like ImLeaveGroupReq{groupId=g1}. A null ID
        // prints as null.
        sb.delete(sb.length()-1, sb.length());
        sb.append("}");
        return sb.toString();
    }
}
