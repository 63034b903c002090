package com.ralvotro.angpai.bean.base;

import java.util.List;

/**
 * One page of a paged answer.
 */
public class PageResult<T> {
    public List<T> data;

    public List<T> getData() {
        return data;
    }
}
