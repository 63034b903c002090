package com.ralvotro.angpai.bean.common;

/**
 * One page of the goods detail banner: type 1 a video with span as its cover, type 2 a picture.
 */
public class GoodsMedia {
    private final int type;
    private final String title;
    private final String url;
    private final String span;

    public GoodsMedia(int type, String title, String url, String span) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.span = span;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getSpan() {
        return span;
    }
}
