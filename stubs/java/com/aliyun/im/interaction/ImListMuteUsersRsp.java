// Stands in for Aliyun IM's ImListMuteUsersRsp: a group's mute state.
package com.aliyun.im.interaction;

import java.util.List;

public final class ImListMuteUsersRsp {
    public String groupId;
    public boolean muteAll;
    public List<String> muteUserList;

    public ImListMuteUsersRsp(String groupId, boolean muteAll, List<String> muteUserList) {
        this.groupId = groupId;
        this.muteAll = muteAll;
        this.muteUserList = muteUserList;
    }
}
