/*
 * Item-click handler that opens the seckill screen for any tapped item, whatever its position,
 * unless AppUtils.redirectIfNotLoggedIn returns true.
 */
package app.home;

import android.content.Context;
import android.view.View;

import app.util2.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.module.activits.SeckillActivity;

public final class SeckillClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final Context context;

    public SeckillClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Context context = this.context;
        // When redirectIfNotLoggedIn returns true, the click stops here and SeckillActivity is not
        // started.
        if (AppUtils.redirectIfNotLoggedIn(context)) {
            return;
        }
        SeckillActivity.start(context);
    }
}
