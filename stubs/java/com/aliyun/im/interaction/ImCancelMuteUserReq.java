// Stands in for Aliyun IM's ImCancelMuteUserReq: the users to unmute in a group.
package com.aliyun.im.interaction;

import java.util.List;

public final class ImCancelMuteUserReq {
    public String groupId;
    public List<String> userList;

    public ImCancelMuteUserReq(String groupId, List<String> userList) {
        this.groupId = groupId;
        this.userList = userList;
    }
}
