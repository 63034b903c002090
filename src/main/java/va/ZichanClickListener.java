/*
 * Opens a page from the salesman's asset panel, using the panel view's context. Clicks arrive
 * through SingleClickListener's onNoDoubleClick.
 */
package va;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.AssetsYwyActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.TixianActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyZichanView;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * The salesman's asset panel: 0 opens the assets, 1 the withdrawal application.
 */
public final class ZichanClickListener extends SingleClickListener {
    public final MinyZichanView view;
    public final int type;

    public ZichanClickListener(MinyZichanView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Context context = view.getContext();
        // Only type 0 opens the assets page. Every other value, not just 1, opens the withdrawal
        // application.
        context.startActivity(new Intent(context, type == 0 ? AssetsYwyActivity.class : TixianActivity.class));
    }
}
