// Stands in for Aliyun IM's ImCancelMuteAllReq: the group to unmute.
package com.aliyun.im.interaction;

public final class ImCancelMuteAllReq {
    public String groupId;

    public ImCancelMuteAllReq(String groupId) {
        this.groupId = groupId;
    }
}
