/*
 * Item-click handler for goods grids that ignores which item was tapped and always jumps through
 * AppUtils.jumpByType to one fixed special-district path.
 */
package home;

import android.content.Context;
import android.view.View;

import app.util2.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 专属分区item事件
 */
public final class SpecialDistrictClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final Context context;

    public SpecialDistrictClickListener(Context contxt) {
        this.context = contxt;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // Neither the adapter nor the position is read, so every item in the grid leads to the
        // same screen.
        AppUtils.jumpByType(context, 5, "/specialDistrictList?id=32");
    }
}
