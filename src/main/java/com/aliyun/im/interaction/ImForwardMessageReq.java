/*
 * Request holding a receiver ID and message data, with no setters. The constructor is private, so
 * objects come only from Builder.
 */
package com.aliyun.im.interaction;

/**
 * IM 转发消息请求结构体
 */
public class ImForwardMessageReq {

    /**
     * 待转发消息目标用户
     */
    private String mReceiverId;

    /**
     * 待转发消息数据
     */
    private String mData;


    private ImForwardMessageReq(String receiverId, String data) {
        mReceiverId = receiverId;
        mData = data;
    }

    public String getData() {
        return mData;
    }

    public String getReceiverId() {
        return mReceiverId;
    }

    @Override
    public String toString() {
        // Prints both values in single quotes, for example ImForwardMessageReq{mReceiverId='u1',
        // mData='x'}.
        return "ImForwardMessageReq{" +
                "mReceiverId='" + mReceiverId + '\'' +
                ", mData='" + mData + '\'' +
                '}';
    }

    /**
     * 转发消息请求结构体构造器，用户必须通过 Builder 来构造对象
     */
    public static class Builder {

        private ImForwardMessageReq mReq;

        public Builder(String receiverId, String data) {
            // The request is created once here, so every build() on the same Builder returns that
            // same object.
            mReq = new ImForwardMessageReq(receiverId, data);
        }

        public ImForwardMessageReq build() {
            return mReq;
        }
    }
}
