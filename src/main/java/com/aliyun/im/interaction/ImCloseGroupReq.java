/*
 * Holds the ID of the group to close in a public, writable field. The no-argument constructor sets
 * it to an empty string, and the other constructor stores the given value, null included.
 */
package com.aliyun.im.interaction;

/**
 *  IM关闭群组请求结构体
 *  
 **/
public final class ImCloseGroupReq {
    
    /** 关闭的群组 */
    public String groupId;
    
    public ImCloseGroupReq() {
        this.groupId = "";
    }
    
    public ImCloseGroupReq(String groupId) {
        this.groupId = groupId;
    }
    
    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImCloseGroupReq").append("{");
        sb.append("groupId").append("=").append(groupId).append(",");
        // Drops the trailing comma, so the text reads like ImCloseGroupReq{groupId=g1}. A null ID
        // prints as null.
        sb.delete(sb.length()-1, sb.length());
        sb.append("}");
        return sb.toString();
    }
}
