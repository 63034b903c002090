/*
 * Opens the detail screen when the go button of a row in the full list is tapped, passing that
 * row's bean as an intent extra.
 */
package app.click3;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.home_bean.FullListBean;
import com.ralvotro.angpai.main.page_home.full_list.FullDelActivity;
import com.ralvotro.angpai.main.page_home.full_list.FullListActivity;

public final class FullListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FullListActivity activity;

    public FullListItemClickListener(FullListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Taps on any other child view of the row are ignored.
        if (view.getId() != R.id.re_fl_go) {
            return;
        }

        FullListActivity activity = this.activity;
        // The position indexes the adapter's current data, so the cast relies on every row being a
        // FullListBean.
        FullListBean item = ((FullListBean) activity.listView.getAdapter().getData().get(i));
        int defaultValue = FullDelActivity.DEFAULT_VALUE;
        Intent intent = new Intent(activity, FullDelActivity.class);
        intent.putExtra("FullListBean", item);
        activity.startActivity(intent);
    }
}
