package fanli;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.fanli_bean.FanliRoot;
import com.ralvotro.angpai.main.page_min.fanli_del.FanliBynoActivity;

/**
 * Each loaded page (args[0], the whole FanliRoot) shows its rebate message and amount above
 * the list.
 */
public final class NoViewListener implements OnAppListener.OnViewChangeListener {
    public final FanliBynoActivity activity;

    public NoViewListener(FanliBynoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... args) {
        FanliRoot content = (FanliRoot) args[0];
        activity.msgText.setText(content.msg);
        activity.priceText.setText(content.price);
    }
}
