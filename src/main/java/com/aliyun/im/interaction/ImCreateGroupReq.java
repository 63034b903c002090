/*
 * Holds the ID, name and custom metadata string for a new group in public, writable fields, and
 * the getters return them unchanged. The no-argument constructor sets all three to empty strings.
 * The three-argument constructor stores each value as given, null included.
 */
package com.aliyun.im.interaction;

/**
 *  IM创建群组请求结构体
 *  
 **/
public final class ImCreateGroupReq {
    
    /** 群组ID */
    public String groupId;
    
    /** 群组名称 */
    public String groupName;
    
    /** 群组元信息自定义字段 */
    public String groupMeta;
    
    public ImCreateGroupReq() {
        this.groupId = "";
        this.groupName = "";
        this.groupMeta = "";
    }
    
    public ImCreateGroupReq(String groupId,String groupName,String groupMeta) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupMeta = groupMeta;
    }
    
    public String getGroupId() {
        return this.groupId;
    }
    
    public String getGroupMeta() {
        return this.groupMeta;
    }
    
    public String getGroupName() {
        return this.groupName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImCreateGroupReq").append("{");
        sb.append("groupId").append("=").append(groupId).append(",");
        sb.append("groupName").append("=").append(groupName).append(",");
        sb.append("groupMeta").append("=").append(groupMeta).append(",");
        // Each field is appended with a trailing comma, so deleting the last character leaves, for
        // example, ImCreateGroupReq{groupId=g1,groupName=n,groupMeta=m}.
        sb.delete(sb.length()-1, sb.length());
        sb.append("}");
        return sb.toString();
    }
}
