// Stands in for Aliyun IM's ImListGroupUserRsp: one page of a group's members.
package com.aliyun.im.interaction;

import java.util.List;

public final class ImListGroupUserRsp {
    public boolean hasMore;
    public long nextPageToken;
    public int total;
    public List<String> userList;

    public ImListGroupUserRsp(boolean hasMore, long nextPageToken, int total, List<String> userList) {
        this.hasMore = hasMore;
        this.nextPageToken = nextPageToken;
        this.total = total;
        this.userList = userList;
    }
}
