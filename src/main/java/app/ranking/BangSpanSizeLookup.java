/*
 * The grid asks for a span for each position, and it is read from the bean at that position. Every
 * item in the view's adapter must therefore be a YwyHomeBangBean, or the cast fails.
 */
package app.ranking;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.ywy.YwyHomeBangBean;
import com.ralvotro.angpai.main_ywy.page_ywhome.view.YwyHBangListView;

/**
 * Each ranking row takes the columns its bean asks for.
 */
public final class BangSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    public final YwyHBangListView view;

    public BangSpanSizeLookup(YwyHBangListView view) {
        this.view = view;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return ((YwyHomeBangBean) view.getAdapter().getItem(position)).spanSize;
    }
}
