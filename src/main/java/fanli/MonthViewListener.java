package fanli;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.fanli_bean.FanliYueRoot;
import com.ralvotro.angpai.main.page_min.fanli_del.FanliBymonthActivity;

/**
 * Each loaded page (args[0], the whole FanliYueRoot) shows its rebate message and amount above
 * the list.
 */
public final class MonthViewListener implements OnAppListener.OnViewChangeListener {
    public final FanliBymonthActivity activity;

    public MonthViewListener(FanliBymonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... args) {
        FanliYueRoot content = (FanliYueRoot) args[0];
        activity.msgText.setText(content.msg);
        activity.priceText.setText(content.price);
    }
}
