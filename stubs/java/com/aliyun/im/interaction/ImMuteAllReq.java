// Stands in for Aliyun IM's ImMuteAllReq: the group to mute.
package com.aliyun.im.interaction;

public final class ImMuteAllReq {
    public String groupId;

    public ImMuteAllReq(String groupId) {
        this.groupId = groupId;
    }
}
