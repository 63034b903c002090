/*
 * Describes one page of a group's message history: group ID, int message type, page token, sort
 * order, page size, and begin and end times. The defaults are an empty ID, type 0, token 0, ASC,
 * 10 per page and both times 0. Fields are public and writable, and the getters return them
 * unchanged.
 */
package com.aliyun.im.interaction;

/**
 *  IM拉取历史消息请求结构体
 *  
 **/
public final class ImListHistoryMessageReq {
    
    /** 群ID */
    public String groupId = "";
    
    /** 消息类型 */
    public int type = 0;
    
    /** 下一页起始标记 */
    public long nextPageToken = 0;
    
    /** 排序方式 */
    public ImSortType sortType = ImSortType.ASC;
    
    /** 每页条数 */
    public int pageSize = 10;
    
    /** 拉取的起始时间 */
    public long beginTime = 0;
    
    /** 拉取的截止时间 */
    public long endTime = 0;
    
    /**
     * Sets the same values as the field initializers, so both constructors share one starting
     * point.
     */
    public ImListHistoryMessageReq() {
        this.groupId = "";
        this.type = 0;
        this.nextPageToken = 0;
        this.sortType = ImSortType.ASC;
        this.pageSize = 10;
        this.beginTime = 0;
        this.endTime = 0;
    }
    
    public ImListHistoryMessageReq(String groupId,int type,long nextPageToken,ImSortType sortType,int pageSize,long beginTime,long endTime) {
        this.groupId = groupId;
        this.type = type;
        this.nextPageToken = nextPageToken;
        // Only sortType has a null guard: passing null leaves ASC. Other values, for example
        // pageSize 0 or an endTime below beginTime, are stored as given.
        if(sortType != null) {
            this.sortType = sortType;
        }
        this.pageSize = pageSize;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
    
    public long getBeginTime() {
        return this.beginTime;
    }
    
    public long getEndTime() {
        return this.endTime;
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
    
    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImListHistoryMessageReq").append("{");
        sb.append("groupId").append("=").append(groupId).append(",");
        sb.append("type").append("=").append(type).append(",");
        sb.append("nextPageToken").append("=").append(nextPageToken).append(",");
        sb.append("sortType").append("=").append(sortType).append(",");
        sb.append("pageSize").append("=").append(pageSize).append(",");
        sb.append("beginTime").append("=").append(beginTime).append(",");
        sb.append("endTime").append("=").append(endTime).append(",");
        // Removes the comma after endTime, giving text such as
        // ImListHistoryMessageReq{groupId=g1,type=0,nextPageToken=0,sortType=ASC,pageSize=10,beginTime=0,endTime=0},
        // with sortType printed through its own toString.
        sb.delete(sb.length()-1, sb.length());
        sb.append("}");
        return sb.toString();
    }
}
