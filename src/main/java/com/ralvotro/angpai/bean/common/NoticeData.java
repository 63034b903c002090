/*
 * Serializable notice record in which every field has a getter; read is the only field with a
 * setter, so the read state can change in place.
 */
package com.ralvotro.angpai.bean.common;

import java.io.Serializable;

/**
 * A system notice.
 */
public class NoticeData implements Serializable {
    public int id;
    public int readType;
    public int read;
    public String title;
    public String content;
    public String picture;
    /**
     * Named creatTime, with the getter getCreatTime; times are kept as raw strings.
     */
    public String creatTime;
    public String endTime;

    public int getId() {
        return id;
    }

    public int getReadType() {
        return readType;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
