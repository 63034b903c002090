/*
 * Routes countdown callbacks from the AppUtils timer base to one of three targets, chosen by kind.
 * For kind 0 it writes the auto-close text into a prize popup and later dismisses it. For kind 1
 * it refreshes LiveDhbView's clock and switches that view to its claim state. For kind 2 it
 * refreshes LiveDhbyView's clock, hides the view and opens the lucky popup through its listener.
 * Each view builds one instance in setDownTime and passes it to CountTimer2, so target must be of
 * the class that kind names.
 */
package com.ralvotro.angpai.main.page_home.live_2026.pop;

import android.widget.TextView;

import app.util.AppUtils;

import com.gardevan.live.bean.LivePrize;
import com.ralvotro.angpai.bean.live_bean.PostPrize;
import com.ralvotro.angpai.main.page_home.live_2026.Live06PlayActivity;
import com.ralvotro.angpai.main.page_home.live_2026.TrackSelectionFactory;
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveDhbView;
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveDhbyView;
import com.ralvotro.angpai.main.page_home.live_2026.view.ViewMarker;

public final class DhbCountDownListener extends AppUtils {
    // kind：0=LivePrizePop 1=LiveDhbView 2=LiveDhbyView
    public final int kind;
    public final Object target;

    public DhbCountDownListener(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onPrepare() {
        switch (kind) {
            case 0: break;
            case 1: break;
            // Any kind other than 0 or 1 is cast to LiveDhbyView and hidden. Kinds 0 and 1 do
            // nothing on this callback.
            default: ((LiveDhbyView)target).setVisibility(android.view.View.GONE); break;
        }
    }

    @Override
    public final void onStart() {
        Object target = this.target;
        switch (kind) {
            case 0: ((LivePrizePop)target).dismiss(); break;
            case 1: { int defaultKind = LiveDhbView.DEFAULT_KIND; ((LiveDhbView)target).showClaim(); break; }
            default: {
            int defaultKind = LiveDhbyView.DEFAULT_KIND;
            LiveDhbyView dhbyView = (LiveDhbyView)target;
            // Zeroing first leaves the text at 00:00 behind the hidden view. 8 is the value of
            // View.GONE.
            dhbyView.updateTime(0L);
            dhbyView.setVisibility(8);
            ViewMarker listener = dhbyView.hbyListener;
            // Without a listener the view only hides. With one, the listener must be a
            // TrackSelectionFactory whose fields hold the prize, the post data and the activity,
            // or the casts throw.
            if (listener != null) {
                TrackSelectionFactory factory = (TrackSelectionFactory)listener;
                factory.getClass();
                int flag = Live06PlayActivity.FLAG_NONE;
                LivePrize prize = (LivePrize)factory.mimeType;
                PostPrize postPrize = (PostPrize)factory.label;
                ((Live06PlayActivity)factory.parameters).showLuckyPop(prize, postPrize);
            }

            break;
            }
        }
    }

    @Override
    public final void onProgress(long millisUntilFinished) {
        Object target = this.target;
        switch (kind) {
            case 0: {
            // Division truncates to whole seconds, so 4999 ms shows "4s" and the last second shows
            // "0s".
            String tips = millisUntilFinished / 1000L + "s后自动关闭";
            LivePrizePop prizePop = (LivePrizePop)target;
            TextView tipsView = prizePop.okCloseTips;
            if (tipsView != null) {
                tipsView.setText(tips);
            }

            // Both tip views get the same text, and a null view is skipped.
            tipsView = prizePop.noPrizeCloseTips;
            if (tipsView != null) {
                tipsView.setText(tips);
            }

            break;
            }
        }
    }

    @Override
    public void onMemoryEvent(long remainingSeconds) {
        Object target = this.target;
        switch (kind) {
            // Kind 0 ignores this callback. The value goes straight to updateTime, which treats it
            // as seconds.
            case 1: { int defaultKind = LiveDhbView.DEFAULT_KIND; ((LiveDhbView)target).updateTime(remainingSeconds); break; }
            case 2: { int defaultKind = LiveDhbyView.DEFAULT_KIND; ((LiveDhbyView)target).updateTime(remainingSeconds); break; }
        }
    }

    // The timer ends through onStart; it reports no stop or finish of its own.
    @Override
    public final void onStop() {
    }

    @Override
    public final void onFinish() {
    }

    private final void clearPending() { }
    private final void releaseTimer() { }
    private final void onTickStart(long time) { }
    private final void onTickEnd(long time) { }
}
