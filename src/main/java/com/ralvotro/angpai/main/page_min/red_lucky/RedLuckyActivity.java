/*
 * Loads the current red-packet rain from the server, counts down to its start and keeps the start
 * button's label in step with the clock. Times are compared in epoch seconds against the rain's
 * start_time and end_time. A tap during the rain opens RedLuckPop. When that popup is dismissed,
 * its roundCount decides how many award ids go to the prize draw, and RedyEndPop shows the result.
 * rain stays null until the load succeeds, and the rule and prize buttons do nothing until then.
 */
package com.ralvotro.angpai.main.page_min.red_lucky;

import android.widget.TextView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.redyu_bean.RedyJpBean;
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedLuckPop;
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedyEndPop;
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedyGuizePop;
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedyjiangpinPop;
import com.ralvotro.angpai.main.page_min.red_lucky.view.RedyTimeView;

import java.util.List;

import toast.ToastUtils;

/**
 * 红包雨: the current rain, the time until it starts, its rules and the user's prizes. Once it
 * has started the user joins it; the packets caught are drawn into prizes when it ends.
 */
public class RedLuckyActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Null until initData's request succeeds with content; showState reads it without a null
     * check.
     */
    public RedRainBean rain;
    public RedyTimeView timeView;
    public TextView startButton;

    @Override
    public final void initView() {
        super.initView();
        setTitleText("红包雨");
        timeView = findViewById(R.id.pages_redy_time);
        startButton = findViewById(R.id.pages_redy_start);
        // Each change the countdown view reports makes showState recompute the label from the
        // clock.
        timeView.setOnViewChangeListener((action, args) -> showState());
        findViewById(R.id.pages_redy_rule).setOnClickListener(v -> {
            if (rain != null) {
                new RedyGuizePop(this, rain.rule).show();
            }
        });
        findViewById(R.id.pages_redy_prize).setOnClickListener(v -> {
            if (rain != null) {
                new RedyjiangpinPop(this, rain.id).show();
            }
        });
        startButton.setOnClickListener(v -> startRain());
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.buildHongBaoRain().submit(new RequestBack<ResponseData<RedRainBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                ToastUtils.show(err.msg);
            }

            @Override
            public void onSuccess(ResponseData<RedRainBean> data) {
                hideLoadingView();
                // A failure code or missing content leaves rain null, so a later start tap only
                // toasts this label.
                if (data.getCode() != 200 || data.getContent() == null) {
                    startButton.setText("暂无红包雨活动");
                    return;
                }
                rain = data.getContent();
                // Example: with start_time 1000 and now 940, the countdown gets 60 seconds; once
                // the rain has started, no countdown is set.
                long now = System.currentTimeMillis() / 1000;
                if (now < rain.start_time) {
                    timeView.setStartTime(rain.start_time - now);
                }
                showState();
            }
        });
    }

    public void showState() {
        long now = System.currentTimeMillis() / 1000;
        // Before start, during start up to end, and from end on each get their own label; a now
        // equal to end_time already counts as ended.
        startButton.setText(now < rain.start_time ? "即将开始" : now < rain.end_time ? "开抢红包" : "活动已结束");
    }

    public void startRain() {
        long now = System.currentTimeMillis() / 1000;
        // Uses the same window as showState, so the toast repeats whatever the button currently
        // says.
        if (rain == null || now < rain.start_time || now >= rain.end_time) {
            ToastUtils.show(startButton.getText().toString());
            return;
        }
        RedLuckPop pop = new RedLuckPop(this, rain);
        // Prizes are drawn on dismiss however the popup closes, using pop.roundCount as it stands
        // at that moment.
        pop.setOnDismissListener(new razerdp.basepopup.BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                drawPrizes(pop.roundCount);
            }
        });
        pop.show();
    }

    /**
     * Each caught packet opens one of the rain's awards.
     */
    public void drawPrizes(int caught) {
        // Catching nothing, or a rain without award ids, shows the empty end popup without sending
        // a request.
        if (caught == 0 || rain.award_id == null || rain.award_id.isEmpty()) {
            new RedyEndPop(this, null).show();
            return;
        }
        showLoadingView();
        // Sends the first caught ids, capped at the list size: 3 caught of 5 ids sends ids 0 to 2,
        // and 7 caught of 5 sends all 5.
        CommonApi.prize_draw(rain.id, rain.award_id.subList(0, Math.min(caught, rain.award_id.size())))
                .submit(new RequestBack<ResponseData<List<RedyJpBean>>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailed(ERR err) {
                        hideLoadingView();
                        ToastUtils.show(err.msg);
                    }

                    @Override
                    public void onSuccess(ResponseData<List<RedyJpBean>> data) {
                        hideLoadingView();
                        // A code other than 200 passes null, which the end popup shows as no
                        // prize.
                        new RedyEndPop(RedLuckyActivity.this, data.getCode() == 200 ? data.getContent() : null).show();
                    }
                });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_red_lucky;
    }
}
