/*
 * Carries the result of creating a group: the group ID and a flag that is true when the group
 * already existed. The no-argument constructor gives false and an empty ID. Both fields stay
 * public and writable.
 */
package com.aliyun.im.interaction;

/**
 *  IM创建群组响应结构体
 *  
 **/
public final class ImCreateGroupRsp {
    
    /** 群组是否已存在 */
    public boolean alreadyExist;
    
    /** 群组ID */
    public String groupId;
    
    public ImCreateGroupRsp() {
        this.alreadyExist = false;
        this.groupId = "";
    }
    
    public ImCreateGroupRsp(boolean alreadyExist,String groupId) {
        this.alreadyExist = alreadyExist;
        this.groupId = groupId;
    }
    
    public boolean getAlreadyExist() {
        return this.alreadyExist;
    }
    
    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImCreateGroupRsp").append("{");
        sb.append("alreadyExist").append("=").append(alreadyExist).append(",");
        sb.append("groupId").append("=").append(groupId).append(",");
        // Removes the last comma, giving, for example,
        // ImCreateGroupRsp{alreadyExist=true,groupId=g1}.
        sb.delete(sb.length()-1, sb.length());
        sb.append("}");
        return sb.toString();
    }
}
