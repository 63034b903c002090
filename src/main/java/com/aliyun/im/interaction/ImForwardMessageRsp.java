/*
 * Holds the ID and data of a forwarded message. The public constructor sets them once, the getters
 * read them, and there are no setters.
 */
package com.aliyun.im.interaction;

/**
 * IM 转发消息响应结构体
 */
public class ImForwardMessageRsp {

    /**
     * 转发消息 ID
     */
    private String mMessageId;

    /**
     * 转发消息数据
     */
    private String mData;


    public ImForwardMessageRsp(String messageId, String data) {
        // Both values are stored as given, null included.
        mMessageId = messageId;
        mData = data;
    }

    public String getData() {
        return mData;
    }

    public String getMessageId() {
        return mMessageId;
    }

    @Override
    public String toString() {
        return "ImForwardMessageReq{" +
                "mMessageId='" + mMessageId + '\'' +
                ", mData='" + mData + '\'' +
                '}';
    }
}
