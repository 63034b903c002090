/*
 * Same shape as DemandData, for feedback: a Serializable record with ImageItem pictures, getters
 * for display fields and setRead as the only setter.
 */
package com.ralvotro.angpai.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * A feedback the user sent, with the shop's reply.
 */
public class FeedbackBean implements Serializable {
    public int id;
    public int type;
    public String content;
    public String mobile;
    public String reply;
    public String createTime;
    /**
     * id, mobile and picture have no getters and are read as public fields.
     */
    public int read;
    public List<ImageItem> picture;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
