package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment;

import java.util.List;

/**
 * A page of commission records.
 */
public class CommonListBean<T> {
    public List<T> list;

    /**
     * True when the page has no records: the end of the list.
     */
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
