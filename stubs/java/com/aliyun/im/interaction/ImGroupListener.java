// Stands in for Aliyun IM's group listener: events of the groups the user has joined.
package com.aliyun.im.interaction;

import java.util.List;

public interface ImGroupListener {
    void onMemberChange(String groupId, int memberCount, List<String> joinUsers, List<String> leaveUsers);

    /** The group was closed. */
    void onExit(String groupId);

    void onMuteChange(String groupId, boolean muteAll, List<String> muteUserList);

    void onInfoChange(String groupId, String groupMeta);
}
