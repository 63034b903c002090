// Stands in for Aliyun IM's ImQueryGroupReq: the group asked about.
package com.aliyun.im.interaction;

public final class ImQueryGroupReq {
    public String groupId;

    public ImQueryGroupReq(String groupId) {
        this.groupId = groupId;
    }
}
