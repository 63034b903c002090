/*
 * Describes one page of a group's member list: group ID, sort order, page token and page size. The
 * defaults are an empty ID, ascending order, token 0 and 30 entries. All fields are public and
 * writable.
 */
package com.aliyun.im.interaction;

/**
 *  IM群成员列表请求结构体
 *  
 **/
public final class ImListGroupUserReq {
    
    /** 群ID */
    public String groupId = "";
    
    /** 群成员排序方式 */
    public ImSortType sortType = ImSortType.ASC;
    
    /** 下一页起始标记，初始为0 */
    public long nextPageToken = 0;
    
    /** 每页条数 */
    public int pageSize = 30;
    
    /**
     * Repeats the field initializers, so both constructors start from the same defaults.
     */
    public ImListGroupUserReq() {
        this.groupId = "";
        this.sortType = ImSortType.ASC;
        this.nextPageToken = 0;
        this.pageSize = 30;
    }
    
    public ImListGroupUserReq(String groupId,ImSortType sortType,long nextPageToken,int pageSize) {
        this.groupId = groupId;
        // A null sortType keeps ASC, and the other arguments are stored as given. For example,
        // ("g1", null, 0, 20) yields ASC, token 0 and 20 per page.
        if(sortType != null) {
            this.sortType = sortType;
        }
        this.nextPageToken = nextPageToken;
        this.pageSize = pageSize;
    }
    
    public String getGroupId() {
        return this.groupId;
    }
    
    public long getNextPageToken() {
        return this.nextPageToken;
    }
    
    public int getPageSize() {
        return this.pageSize;
    }
    
    public ImSortType getSortType() {
        return this.sortType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImListGroupUserReq").append("{");
        sb.append("groupId").append("=").append(groupId).append(",");
        sb.append("sortType").append("=").append(sortType).append(",");
        sb.append("nextPageToken").append("=").append(nextPageToken).append(",");
        sb.append("pageSize").append("=").append(pageSize).append(",");
        // Strips the final comma after pageSize before closing the brace, for example
        // ImListGroupUserReq{groupId=g1,...,pageSize=30}.
        sb.delete(sb.length()-1, sb.length());
        sb.append("}");
        return sb.toString();
    }
}
