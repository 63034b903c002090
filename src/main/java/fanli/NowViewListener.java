package fanli;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.fanli_bean.FanliRoot;
import com.ralvotro.angpai.main.page_min.fanli_del.FanliBynowActivity;

/**
 * Each loaded page (args[0], the whole FanliRoot) shows its rebate message and amount above
 * the list.
 */
public final class NowViewListener implements OnAppListener.OnViewChangeListener {
    public final FanliBynowActivity activity;

    public NowViewListener(FanliBynowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... args) {
        FanliRoot content = (FanliRoot) args[0];
        activity.msgText.setText(content.msg);
        activity.priceText.setText(content.price);
    }
}
