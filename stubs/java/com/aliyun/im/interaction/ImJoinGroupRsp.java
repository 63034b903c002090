// Stands in for Aliyun IM's ImJoinGroupRsp: the group joined.
package com.aliyun.im.interaction;

public final class ImJoinGroupRsp {
    public String groupId;
    public int onlineCount;

    public ImJoinGroupRsp(String groupId, int onlineCount) {
        this.groupId = groupId;
        this.onlineCount = onlineCount;
    }
}
