/*
 * Binds list items through BaseQuickAdapter with its stock BaseViewHolder, so subclasses pass just
 * a row layout and data.
 */
package com.ralvotro.angpai.base.xxbase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseXShortAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BaseXShortAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
