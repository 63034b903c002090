// Stands in for Aliyun IM's ImListRecentGroupUserReq: the group whose recent members are asked for.
package com.aliyun.im.interaction;

public final class ImListRecentGroupUserReq {
    public String groupId;

    public ImListRecentGroupUserReq(String groupId) {
        this.groupId = groupId;
    }
}
