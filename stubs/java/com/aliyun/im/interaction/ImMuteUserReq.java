// Stands in for Aliyun IM's ImMuteUserReq: the users to mute in a group.
package com.aliyun.im.interaction;

import java.util.List;

public final class ImMuteUserReq {
    public String groupId;
    public List<String> userList;

    public ImMuteUserReq(String groupId, List<String> userList) {
        this.groupId = groupId;
        this.userList = userList;
    }
}
