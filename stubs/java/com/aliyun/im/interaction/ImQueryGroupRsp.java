// Stands in for Aliyun IM's ImQueryGroupRsp: a group's info.
package com.aliyun.im.interaction;

public final class ImQueryGroupRsp {
    public String groupId;
    public String groupName;
    public String groupMeta;
    public int onlineCount;

    public ImQueryGroupRsp(String groupId, String groupName, String groupMeta, int onlineCount) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupMeta = groupMeta;
        this.onlineCount = onlineCount;
    }
}
