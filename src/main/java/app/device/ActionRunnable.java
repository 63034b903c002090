/*
 * Runs one of many unrelated UI, timer, cart and device actions on the thread it is posted to,
 * choosing the action by the integer type and casting the stored target to the class that action
 * needs. Most branches act once and return, but the timer branch and the text-banner branch post a
 * runnable again, so they keep running until their own state stops them. A type with no case of
 * its own reaches the default branch, which treats the target as a string. A type paired with a
 * target of another class fails at the cast in most branches.
 */
package app.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.z2_2;

import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.main.page_afront.start.SplashPop;
import com.ralvotro.angpai.main.page_afront.start.StartActivity;
import com.ralvotro.angpai.main.page_cart.CartListTool;
import com.ralvotro.angpai.main.page_cart.cart_view.CartNumberUpdateTask;
import com.ralvotro.angpai.main.page_cart.cart_view.CartZhmzCloseTask;
import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;
import com.ralvotro.angpai.main.page_min.recharge.RechargeActivity;
import com.ralvotro.angpai.module.pay.EwmPop;
import com.ralvotro.angpai.module.pay.EwmPopClickListener;
import com.ralvotro.angpai.module.columncx.item.AutoSlidePresenter;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder;
import com.ralvotro.angpai.tools.HMRecyclerView;
import com.ralvotro.angpai.tools.HMViewPager;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.timer.XCountNewTimer$TimerState;
import com.ralvotro.angpai.tools.ShareHelper;
import com.ralvotro.angpai.views.TextBannerView;
import com.youth.banner.Banner;

import app.console.ConsoleFragment;
import app.timer.CountTimer2;
import app.timer.TimerEvent;

import image.ImageLoader;


import device.DeviceIdProvider;

import java.util.WeakHashMap;

import monitor.CpuMonitor;

import overlay.OverlayView;



/**
 * Runnable that performs one of several actions on its target, chosen by the type code.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch in run; it is fixed at construction and never changes.
     */
    public final int type;
    /**
     * Held as a plain Object and cast in run to the class the branch needs.
     */
    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * A switch on type with one block per action; cases 11/12 and 13/14 share a body, and numbers
     * with no case, including the 29 set by the second constructor, go to default.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                try {
                    // An exception here, including a failed cast, is logged and not rethrown, so
                    // it never leaves run.
                    ImageLoader.load((ImageLoader) this.target);
                    return;
                } catch (Exception e) {
                    DeviceUtils.logThrowable(e);
                    return;
                }
            case 1:
                CountTimer2 countTimer = (CountTimer2) this.target;
                // Time left until the timer's end, on the elapsed-realtime clock, which keeps
                // counting through deep sleep and ignores wall-clock changes.
                long remaining = countTimer.endTime - SystemClock.elapsedRealtime();
                if (remaining <= 0) {
                    countTimer.state = XCountNewTimer$TimerState.FINISH;
                    CountTimer2.dispatchEvent(countTimer, TimerEvent.FINISH, new long[0]);
                    return;
                }
                long interval = countTimer.intervalMs;
                ActionRunnable activityTask = countTimer.tickTask;
                Handler handler = countTimer.handler;
                // When less than one interval is left, the last tick carries the true remainder
                // and the next run is posted for exactly that moment, so it lands on the end time
                // and takes the finish branch.
                if (remaining < interval) {
                    CountTimer2.dispatchEvent(countTimer, TimerEvent.TICK, new long[]{remaining});
                    handler.postDelayed(activityTask, remaining);
                    return;
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                CountTimer2.dispatchEvent(countTimer, TimerEvent.TICK, new long[]{remaining});
                // Subtracts the time spent dispatching from one interval. With an interval of
                // 1000, a 30 ms dispatch gives 970; a 2300 ms dispatch gives -1300, which the loop
                // below raises to -300 and then 700.
                long delay = (interval + elapsedRealtime) - SystemClock.elapsedRealtime();
                // skip whole intervals already spent while dispatching the tick
                while (delay < 0) {
                    delay += interval;
                }
                handler.postDelayed(activityTask, delay);
                return;
            case 9:
                ((ConsoleFragment) ((android.support.v4.media.b) this.target).b_3).refreshLayout.finishRefresh();
                return;
            case 10:
                TextBannerView textBannerView = (TextBannerView) this.target;
                // Only a started banner shows the next item and reposts itself; a stopped one just
                // returns, which ends the loop.
                if (textBannerView.isStarted) {
                    int inAnim = textBannerView.inAnimResId;
                    int outAnim = textBannerView.outAnimResId;
                    Animation loadAnimation = AnimationUtils.loadAnimation(textBannerView.getContext(), inAnim);
                    loadAnimation.setDuration(textBannerView.animDuration);
                    textBannerView.viewFlipper.setInAnimation(loadAnimation);
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(textBannerView.getContext(), outAnim);
                    loadAnimation2.setDuration(textBannerView.animDuration);
                    textBannerView.viewFlipper.setOutAnimation(loadAnimation2);
                    textBannerView.viewFlipper.showNext();
                    // The next change waits for the display interval plus the animation time, for
                    // example 3000 + 500 = 3500 ms.
                    textBannerView.postDelayed(this, textBannerView.interval + textBannerView.animDuration);
                    return;
                } else if (textBannerView.isStarted) {
                    textBannerView.removeCallbacks(textBannerView.animRunnable);
                    textBannerView.isStarted = false;
                    return;
                } else {
                    return;
                }
            case 11:
            case 12:
                CartListTool.updateGoodsNum(((CartNumberUpdateTask) this.target).goods);
                return;
            case 13:
            case 14:
                CartListTool.updateGoodsNum(((CartZhmzCloseTask) this.target).goods);
                return;
            case 15:
                z2_2 textWatcherDispatcher = (z2_2) this.target;
                try {
                    // An empty field and text that will not parse both leave the amount at 0.0.
                    if (TextUtils.isEmpty(((RechargeActivity) textWatcherDispatcher.b_3).priceEdit.getText().toString())) {
                        RechargeActivity rechargeActivity = (RechargeActivity) textWatcherDispatcher.b_3;
                        rechargeActivity.amount = 0.0d;
                    } else {
                        RechargeActivity rechargeActivity2 = (RechargeActivity) textWatcherDispatcher.b_3;
                        rechargeActivity2.amount = Double.parseDouble(rechargeActivity2.priceEdit.getText().toString());
                    }
                } catch (Exception e) {
                    ((RechargeActivity) textWatcherDispatcher.b_3).amount = 0.0d;
                }
                RechargeActivity rechargeActivity3 = (RechargeActivity) textWatcherDispatcher.b_3;
                // Writes the parsed amount back in the shared decimal format with trailing zeros
                // trimmed, then cancels the activity's pending task.
                rechargeActivity3.priceEdit.setText(ShopUtils.trimTrailingZeros(PriceFormatter.decimalFormat.format(rechargeActivity3.amount)));
                RechargeActivity rechargeActivity4 = (RechargeActivity) textWatcherDispatcher.b_3;
                rechargeActivity4.handler.removeCallbacks(rechargeActivity4.pendingTask);
                return;
            case 16:
                try {
                    AutoSlidePresenter autoSlidePresenter = (AutoSlidePresenter) this.target;
                    // Holding the presenter's lock keeps the state check and the rescheduling
                    // together.
                    synchronized (autoSlidePresenter) {
                        if (autoSlidePresenter.state != 1) {
                            autoSlidePresenter.state = 0;
                            return;
                        }
                        // Time until six seconds have passed since the last slide. A slide 2000 ms
                        // ago gives 4000, so the check runs again then without moving; one 7000 ms
                        // ago gives -1000, so the next run is set six seconds out and the pager
                        // moves now.
                        long currentTimeMillis = (autoSlidePresenter.lastSlideTime + 6000) - System.currentTimeMillis();
                        if (currentTimeMillis > 0) {
                            autoSlidePresenter.scheduleNext(currentTimeMillis);
                            return;
                        }
                        autoSlidePresenter.scheduleNext(6000);
                    }
                    int currentItem = autoSlidePresenter.viewPager.getCurrentItem() + 1;
                    // Wraps past the last page to 0. With five pages and the current item at 4,
                    // the next item is 0.
                    int nextItem = currentItem >= autoSlidePresenter.viewPager.getAdapter().getCount() ? 0 : currentItem;
                    // With an empty adapter the next item is 0 and 0 > 0 fails, so nothing is set;
                    // exceptions here, such as a missing adapter, are swallowed.
                    if (autoSlidePresenter.viewPager.getAdapter().getCount() > nextItem) {
                        autoSlidePresenter.viewPager.setCurrentItem(nextItem, true);
                    }
                } catch (Exception e) {
                }
                return;
            case 17:
                EwmPopClickListener listener = (EwmPopClickListener) this.target;
                // The layout is captured before the pop is hidden.
                Bitmap bitmap = ShopUtils.captureView(listener.pop.shareLayout);
                EwmPop ewmPop = listener.pop;
                ShareHelper.shareBitmap(ewmPop.getContext(), bitmap);
                ewmPop.hide();
                return;
            case 18:
                HMRecyclerView recyclerView = (HMRecyclerView) this.target;
                // Walks every ancestor up to the root and registers the list with each HMViewPager
                // it finds, not only the nearest.
                for (ViewParent parent = recyclerView.getParent(); parent != null; parent = parent.getParent()) {
                    if (parent instanceof HMViewPager) {
                        ((HMViewPager) parent).setNestedChildView(recyclerView);
                    }
                }
                return;
            case 20:
                HorizontalScrollView horizontal = (HorizontalScrollView) this.target;
                horizontal.scrollTo(999, 0);
                return;
            case 21:
                StartActivity activity = (StartActivity) this.target;
                // With no "start_pop" key saved, a splash pop is shown that does not hide itself;
                // with the key present, the splash timer starts.
                if (!SPUtils.contains(activity, "start_pop")) {
                    SplashPop splashPop = new SplashPop(activity, 2);
                    splashPop.setAutoHide(false);
                    splashPop.show();
                } else {
                    int splashStatus = StartActivity.INITIAL_TAB;
                    activity.startSplashTimer();
                }
                return;
            case 22:
                OverlayView overlayView = (OverlayView) this.target;
                // Detaches the content view from the host container and clears both flags, so the
                // overlay reads as neither shown nor added.
                overlayView.host.container.removeView(overlayView.contentView);
                overlayView.showing = false;
                overlayView.added = false;
                return;
            case 24:
                CpuMonitor cpuMonitor = (CpuMonitor) this.target;
                // API 26 and above run top for this process alone, sorted by CPU. For example, pid
                // 1234 gives "top -p 1234 -o %CPU".
                if (Build.VERSION.SDK_INT > 25) {
                    int pid = android.os.Process.myPid();
                    StringBuilder sb = new StringBuilder();
                    sb.append("top -p ");
                    sb.append(pid);
                    sb.append(" -o %CPU");
                    CpuMonitor.execCommand(sb.toString(), new AnimationBuilder(cpuMonitor, 10));
                }
                return;
            case 25:
                ((DownloadCallback) this.target).process();
                return;
            case 26:
                Banner banner2 = (Banner) this.target;
                ViewGroup.LayoutParams layoutParams = banner2.getLayoutParams();
                // The height is 1.3 times the width, cut down to an int, not rounded. A width of
                // 400 gives 520; 333 gives 432.9, stored as 432.
                layoutParams.height = Double.valueOf(banner2.getWidth() * 1.3d).intValue();
                banner2.setLayoutParams(layoutParams);
                return;
            default:
                // Reached by every type without its own case, so the target must be a String here.
                DeviceIdProvider.update((String) this.target);
                return;
        }
    }

    /**
     * The context parameter is not used; type 29 sends run to the default branch with the given
     * string.
     */
    public ActionRunnable(Context context, String target) {
        this.type = 29;
        this.target = target;
    }
}
