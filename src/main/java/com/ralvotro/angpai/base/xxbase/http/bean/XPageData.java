package com.ralvotro.angpai.base.xxbase.http.bean;

import java.util.List;

/**
 * One page of a paged reply.
 */
public class XPageData<T> {
    public List<T> data;
    public int current_page;
    public int last_page;
    public int total;
    public int userPoints;
}
