package com.ralvotro.angpai.bean.base;

import java.util.List;

/**
 * A list answer of the activity pages.
 */
public class AcceptListData<T> {
    public List<T> list;

    public List<T> getList() {
        return list;
    }
}
