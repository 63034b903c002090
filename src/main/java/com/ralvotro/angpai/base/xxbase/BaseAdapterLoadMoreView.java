/*
 * A load-more row for the adapter library. It points at the app's own layout and view ids for the
 * loading, failed and finished states. Each bind recolours the row: the background takes the first
 * colour, and the text and spinner tint take the second.
 */
package com.ralvotro.angpai.base.xxbase;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ralvotro.angpai.R;

public class BaseAdapterLoadMoreView extends LoadMoreView {

    private int primaryColor;
    private int accentColor;


    public BaseAdapterLoadMoreView(int primaryColor, int accentColor) {
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;

    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // The library's own binding runs first, and the colours are applied on top of whatever it
        // has set.
        super.convert(holder);
        //背景颜色
        holder.itemView.setBackgroundColor(primaryColor);
        TextView contentView = holder.getView(R.id.loading_text);
        // Each child is looked up and null-checked on its own, so a layout without one of these
        // ids still gets coloured where it can.
        if (contentView != null) {
            //文字颜色
            contentView.setTextColor(accentColor);
        }
        ProgressBar pbView = holder.getView(R.id.loading_progress);
        if (pbView != null) {
            pbView.setIndeterminateTintList(ColorStateList.valueOf(accentColor));
        }
        //文字颜色
        TextView tvPrompt = holder.getView(R.id.tv_prompt);
        if (tvPrompt != null) {
            tvPrompt.setTextColor(accentColor);
        }
    }



}
