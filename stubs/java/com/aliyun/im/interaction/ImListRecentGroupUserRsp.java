// Stands in for Aliyun IM's ImListRecentGroupUserRsp: a group's recent members, newest first.
package com.aliyun.im.interaction;

import java.util.List;

public final class ImListRecentGroupUserRsp {
    public int total;
    public List<String> userList;

    public ImListRecentGroupUserRsp(int total, List<String> userList) {
        this.total = total;
        this.userList = userList;
    }
}
