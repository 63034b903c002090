package vipconfig;

import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.vip_bean.WelfConfig;
import com.ralvotro.angpai.main.page_min.min.view.MinTopView;

/**
 * The member rank badge of the mine page shows only while member benefits are configured: 1001
 * carries the WelfConfig, 1003 means there is none.
 */
public final class VipConfigCallback implements OnAppListener.OnHttpListener {
    public final MinTopView topView;

    public VipConfigCallback(MinTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onCallback(int action, Object... args) {
        if (action == 1001) {
            WelfConfig config = (WelfConfig) args[0];
            boolean empty = config.button == null || config.button.isEmpty();
            topView.rankText.setVisibility(empty ? View.GONE : View.VISIBLE);
        } else if (action == 1003) {
            topView.rankText.setVisibility(View.GONE);
        }
    }
}
