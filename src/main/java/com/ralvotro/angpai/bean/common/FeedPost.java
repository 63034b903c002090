package com.ralvotro.angpai.bean.common;

import java.util.List;

/**
 * A feedback being posted: its type, phone, text and uploaded picture urls.
 */
public class FeedPost {
    public int type;
    public String mobile;
    public String content;
    public List<String> picture;
}
