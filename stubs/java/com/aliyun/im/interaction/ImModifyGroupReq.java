// Stands in for Aliyun IM's ImModifyGroupReq: the group and its new meta.
package com.aliyun.im.interaction;

public final class ImModifyGroupReq {
    public String groupId;
    public String groupMeta;

    public ImModifyGroupReq(String groupId, String groupMeta) {
        this.groupId = groupId;
        this.groupMeta = groupMeta;
    }
}
