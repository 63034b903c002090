/*
 * Opens the DateUtils month picker when yueText is clicked, and hands it a YueTextListener that
 * writes the picked value back into the same search view.
 */
package com.ralvotro.angpai.main.page_min.fanli_del.view;

import android.view.View;

import com.ralvotro.angpai.tools.DateUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class YueClickListener extends SingleClickListener {
    public final FanliSearchView searchView;

    public YueClickListener(FanliSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        //选择月份
        DateUtils.showDatePickerWithRange(searchView.getContext(), false,
                new YueTextListener(this));
    }
}
