/*
 * Holds the ID of the group to join in a public, writable field. The no-argument constructor sets
 * it to an empty string, and the other constructor stores the given value, null included.
 */
package com.aliyun.im.interaction;

/**
 *  IM加入群组请求结构体
 *  
 **/
public final class ImJoinGroupReq {
    
    /** 加入的群组 */
    public String groupId;
    
    public ImJoinGroupReq() {
        this.groupId = "";
    }
    
    public ImJoinGroupReq(String groupId) {
        this.groupId = groupId;
    }
    
    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImJoinGroupReq").append("{");
        sb.append("groupId").append("=").append(groupId).append(",");
        // Drops the trailing comma, so the text reads like ImJoinGroupReq{groupId=g1}. A null ID
        // prints as null.
        sb.delete(sb.length()-1, sb.length());
        sb.append("}");
        return sb.toString();
    }
}
