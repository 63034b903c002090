package com.ralvotro.angpai.main.page_min.red_lucky.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;
import com.ralvotro.angpai.main.page_min.red_lucky.RedRainBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder;

import java.util.List;

/**
 * The red-packet rain: a 3-2-1 countdown, then packets fall every redJianGe ms for redAllTime ms
 * (intervalTimer) while secondTimer counts the time left. roundCount counts the packets caught.
 */
public class RedLuckPop extends BaseXPopup {
    public RedRainBean redBean;
    public List<String> redId;
    public FrameLayout rootLayout;
    public ImageView countdownView;
    public TextView upTimer;
    public View buttonGet;
    public int roundCount;
    public DownloadCallback startTimer;
    public DownloadCallback intervalTimer;
    public DownloadCallback secondTimer;
    public DownloadCallback downloadCallback;

    public RedLuckPop(Context context, RedRainBean redBean) {
        super(context, new Object[]{redBean});
    }

    @Override
    public void iniCreateData(Object... params) {
        redBean = (RedRainBean) params[0];
        redId = redBean.award_id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_pop_red_luck;
    }

    @Override
    public final void initView() {
        super.initView();
        setAutoHide(false);
        // The shell simple_xpop wraps its content; the packet layer fills the screen so packets fall through it.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.simple_xlayout).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        rootLayout = findViewById(R.id.pages_red_root);
        countdownView = findViewById(R.id.pages_red_djs);
        upTimer = findViewById(R.id.pages_red_time);
        buttonGet = findViewById(R.id.pages_red_get);
        buttonGet.setOnClickListener(v -> hide());
        findViewById(R.id.pages_red_close).setOnClickListener(v -> hide());
    }

    @Override
    public final void initData() {
        super.initData();
        // AnimationBuilder shows 3, 2, 1 and then starts the rain.
        startTimer = new DownloadCallback();
        startTimer.start(3000L, 1000L, new AnimationBuilder(this, 0));
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        for (DownloadCallback timer : new DownloadCallback[]{startTimer, intervalTimer, secondTimer}) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * A caught packet's burst has finished and left the screen.
     */
    public static void onAnimationViewRemoved(RedLuckPop pop) {
        pop.roundCount++;
        pop.upTimer.setText("已抢到" + pop.roundCount + "个红包");
    }
}
