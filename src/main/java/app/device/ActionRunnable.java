package app.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.z2_2;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ccb.ifpaysdk.activity.ResultActivity;
import com.lornelio.xbase.tools.SPUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.MarqueeItemClickListener;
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

import androidx.customview.widget.ViewDragHelper;

import state.PayState;

/**
 * Runnable that performs one of several actions on its target, chosen by the type code.
 */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each type code expects a particular target class; a target of any other class fails with
        // a ClassCastException at the cast. Every code not listed below, including 29, falls to
        // the default branch and needs a String target.
        switch (this.type) {
            case 0:
                try {
                    ImageLoader.load((ImageLoader) this.target);
                    return;
                } catch (Exception e) {
                    // Loading failures are logged and not rethrown.
                    DeviceUtils.logThrowable(e);
                    return;
                }
            case 1:
                CountTimer2 countTimer = (CountTimer2) this.target;
                long remaining = countTimer.endTime - SystemClock.elapsedRealtime();
                // Uses elapsedRealtime, so changes to the wall clock do not shift the end.
                if (remaining <= 0) {
                    countTimer.state = XCountNewTimer$TimerState.FINISH;
                    CountTimer2.dispatchEvent(countTimer, TimerEvent.FINISH, new long[0]);
                    return;
                }
                long interval = countTimer.intervalMs;
                ActionRunnable activityTask = countTimer.tickTask;
                Handler handler = countTimer.handler;
                // When less than one interval is left, the next run is posted for exactly the
                // remainder, so the FINISH branch above runs at the end time.
                if (remaining < interval) {
                    CountTimer2.dispatchEvent(countTimer, TimerEvent.TICK, new long[]{remaining});
                    handler.postDelayed(activityTask, remaining);
                    return;
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                CountTimer2.dispatchEvent(countTimer, TimerEvent.TICK, new long[]{remaining});
                // Subtracts the time spent dispatching the tick from the next delay, so ticks keep
                // to the interval grid instead of drifting later each round.
                long delay = (interval + elapsedRealtime) - SystemClock.elapsedRealtime();
                // skip whole intervals already spent while dispatching the tick
                while (delay < 0) {
                    delay += interval;
                }
                handler.postDelayed(activityTask, delay);
                return;
            case 2:
                try {
                    ComponentActivity.access$001((ComponentActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
                    // Only these two exact messages are swallowed; any other IllegalStateException
                    // or NullPointerException is rethrown, so a change in the message text makes
                    // them propagate.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 3:
                ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
                android.view.Window.Callback windowCallback = actionBar.b;
                Menu menu = actionBar.q();
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If either callback returns false, the menu is cleared again so no half-built
                    // menu is left.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 4:
                DropDownListView appCompatCheckBox = (DropDownListView) this.target;
                appCompatCheckBox.l = null;
                appCompatCheckBox.drawableStateChanged();
                return;
            case 5:
                ((Toolbar) this.target).w();
                return;
            case 6:
                ListViewAutoScrollHelper view2 = (ListViewAutoScrollHelper) this.target;
                if (view2.o) {
                    if (view2.m) {
                        view2.m = false;
                        androidx.core.widget.AutoScrollHelper.ClampedScroller scroller = view2.a;
                        scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1;
                        scroller.f = scroller.e;
                        scroller.h = 0.5f;
                    }
                    androidx.core.widget.AutoScrollHelper.ClampedScroller scroller2 = view2.a;
                    if ((scroller2.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller2.g + scroller2.i) || !view2.e()) {
                        view2.o = false;
                        return;
                    }
                    if (view2.n) {
                        view2.n = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is ACTION_CANCEL. It is sent once, guarded by n, so the view
                        // drops any touch gesture in progress before scrolling starts.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view2.c.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    androidx.core.widget.AutoScrollHelper.ClampedScroller scroller3 = view2.a;
                    // An f of zero means start() has not set a start time, so no delta can be
                    // computed.
                    if (scroller3.f == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float rampValue = scroller3.a(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - scroller3.f;
                    scroller3.f = currentAnimationTimeMillis;
                    // The factor 4r - 4r² is 0 at r = 0 and r = 1 and peaks at 1 when r = 0.5; at
                    // r = 0.25 it is 0.75. Multiplying by the elapsed milliseconds makes the
                    // scroll distance depend on time passed, not on frame count.
                    view2.q.scrollListBy((int) (elapsed * (((-4.0f * rampValue) * rampValue) + (4.0f * rampValue)) * scroller3.d));
                    View view4 = view2.c;
                    // Reposts itself every animation frame until o is cleared or the stop check
                    // above returns early.
                    ViewCompat.postOnAnimation(view4, this);
                    return;
                }
                return;
            case 7:
                androidx.media.a_2 serviceBinder = (androidx.media.a_2) this.target;
                serviceBinder.d.b.remove(((Messenger) serviceBinder.b.b_3).getBinder());
                return;
            case 8:
                BottomSheetBehavior.StateSettlingTracker tracker = (BottomSheetBehavior.StateSettlingTracker) this.target;
                // c is cleared first so the tracker can be posted again, even by the calls below.
                tracker.c = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.e;
                ViewDragHelper dragHelper = bottomSheetBehavior.M;
                if (dragHelper == null || !dragHelper.h()) {
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.F(tracker.b);
                        return;
                    }
                    return;
                }
                tracker.a(tracker.b);
                return;
            case 9:
                ((ConsoleFragment) ((android.support.v4.media.b) this.target).b_3).refreshLayout.finishRefresh();
                return;
            case 10:
                TextBannerView textBannerView = (TextBannerView) this.target;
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
                    // The next flip waits for the interval plus the animation time. For example,
                    // 3000 + 500 gives 3500 ms between flips.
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
                    // Empty text is treated as an amount of zero.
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
                // Writes the normalised amount back into the field, with trailing zeros removed.
                rechargeActivity3.priceEdit.setText(ShopUtils.trimTrailingZeros(PriceFormatter.decimalFormat.format(rechargeActivity3.amount)));
                RechargeActivity rechargeActivity4 = (RechargeActivity) textWatcherDispatcher.b_3;
                rechargeActivity4.handler.removeCallbacks(rechargeActivity4.pendingTask);
                return;
            case 16:
                try {
                    AutoSlidePresenter autoSlidePresenter = (AutoSlidePresenter) this.target;
                    synchronized (autoSlidePresenter) {
                        // Any state other than 1 stops the cycle and resets the state to 0.
                        if (autoSlidePresenter.state != 1) {
                            autoSlidePresenter.state = 0;
                            return;
                        }
                        // If the last slide was under 6000 ms ago, only the wait for the remainder
                        // is scheduled and the page does not move. For example, a slide 2000 ms
                        // ago gives a 4000 ms wait.
                        long currentTimeMillis = (autoSlidePresenter.lastSlideTime + 6000) - System.currentTimeMillis();
                        if (currentTimeMillis > 0) {
                            autoSlidePresenter.scheduleNext(currentTimeMillis);
                            return;
                        }
                        autoSlidePresenter.scheduleNext(6000);
                    }
                    int currentItem = autoSlidePresenter.viewPager.getCurrentItem() + 1;
                    // Wraps to the first page after the last one. With an empty adapter the next
                    // item is 0, which fails the count check, so nothing moves.
                    int nextItem = currentItem >= autoSlidePresenter.viewPager.getAdapter().getCount() ? 0 : currentItem;
                    if (autoSlidePresenter.viewPager.getAdapter().getCount() > nextItem) {
                        autoSlidePresenter.viewPager.v(nextItem, true);
                    }
                } catch (Exception e) {
                }
                return;
            case 17:
                EwmPopClickListener listener = (EwmPopClickListener) this.target;
                Bitmap bitmap = ShopUtils.captureView(listener.pop.shareLayout);
                EwmPop ewmPop = listener.pop;
                ShareHelper.shareBitmap(ewmPop.getContext(), bitmap);
                ewmPop.hide();
                return;
            case 18:
                HMRecyclerView recyclerView = (HMRecyclerView) this.target;
                // Walks every ancestor and registers the list with each HMViewPager on the way,
                // not only the nearest one.
                for (ViewParent parent = recyclerView.getParent(); parent != null; parent = parent.getParent()) {
                    if (parent instanceof HMViewPager) {
                        ((HMViewPager) parent).setNestedChildView(recyclerView);
                    }
                }
                return;
            case 19:
                e.e_2 drawable = (e.e_2) this.target;
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            case 20:
                HorizontalScrollView horizontal = (HorizontalScrollView) this.target;
                horizontal.scrollTo(999, 0);
                return;
            case 21:
                StartActivity activity = (StartActivity) this.target;
                // When the "start_pop" key is absent, the popup is shown and the splash timer is
                // not started here.
                if (!SPUtils.contains(activity, "start_pop")) {
                    SplashPop splashPop = new SplashPop(activity, 2);
                    splashPop.setAutoHide(false);
                    splashPop.show();
                } else {
                    int splashStatus = StartActivity.status;
                    activity.startSplashTimer();
                }
                return;
            case 22:
                OverlayView overlayView = (OverlayView) this.target;
                // Both flags are cleared together after removal so the overlay can be added and
                // shown again.
                overlayView.host.container.removeView(overlayView.contentView);
                overlayView.showing = false;
                overlayView.added = false;
                return;
            case 23:
                // The payment state is reset before the failure result, code "-1", is delivered.
                // The activity finishes last.
                PayState.current.reset();
                MarqueeItemClickListener listener2 = (MarqueeItemClickListener) this.target;
                ResultActivity activity2 = (ResultActivity) listener2.target;
                DownloadCallback callback = activity2.a;
                String code = "-1";
                String msg = "支付通知获取失败。参考码：SDKWL2";
                callback.deliver(DownloadCallback.createResult(code, msg));
                activity2.finish();
                return;
            case 24:
                CpuMonitor cpuMonitor = (CpuMonitor) this.target;
                // API 26 and above run top for this process alone, sorted by CPU. For example, pid
                // 1234 gives "top -p 1234 -o %CPU". Older versions run plain top.
                if (Build.VERSION.SDK_INT > 25) {
                    int pid = android.os.Process.myPid();
                    StringBuilder sb = new StringBuilder();
                    sb.append("top -p ");
                    sb.append(pid);
                    sb.append(" -o %CPU");
                    CpuMonitor.execCommand(sb.toString(), new AnimationBuilder(cpuMonitor, 10));
                } else {
                    CpuMonitor.execCommand("top", new b5.b(cpuMonitor));
                }
                return;
            case 25:
                ((DownloadCallback) this.target).process();
                return;
            case 26:
                Banner banner2 = (Banner) this.target;
                ViewGroup.LayoutParams layoutParams = banner2.getLayoutParams();
                // The height is 1.3 times the width, truncated. For example, a width of 1080 gives
                // 1404. If the width is still 0 before layout, the height becomes 0.
                layoutParams.height = Double.valueOf(banner2.getWidth() * 1.3d).intValue();
                banner2.setLayoutParams(layoutParams);
                return;
            case 27:
                ((ViewDragHelper) this.target).r(0);
                return;
            case 28:
                r0.d drawerCallback = (r0.d) this.target;
                int dragOffset = drawerCallback.b.o;
                int gravity = drawerCallback.a;
                // Gravity 3 is LEFT and 5 is RIGHT.
                boolean isLeft = gravity == 3;
                DrawerLayout drawerLayout = drawerCallback.d;
                View drawer;
                int finalLeft;
                if (isLeft) {
                    drawer = drawerLayout.e(3);
                    // The left drawer's target left edge is its negative width plus the offset.
                    // For example, a width of 300 and an offset of 20 give -280. The right drawer
                    // uses the parent width minus the offset, so 1080 - 20 gives 1060.
                    finalLeft = (drawer != null ? -drawer.getWidth() : 0) + dragOffset;
                } else {
                    drawer = drawerLayout.e(5);
                    finalLeft = drawerLayout.getWidth() - dragOffset;
                }
                // Moves only if the drawer is further hidden than the target and h() reports 0 for
                // it.
                if (drawer != null && (isLeft && drawer.getLeft() < finalLeft || !isLeft && drawer.getLeft() > finalLeft)
                        && drawerLayout.h(drawer) == 0) {
                    DrawerLayout.LayoutParams drawerParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                    drawerCallback.b.u(drawer, finalLeft, drawer.getTop());
                    drawerParams.c = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.e(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer);
                    }
                    // The cancel event goes to all children only once, guarded by r, so their
                    // touch handling ends when the drawer starts to peek.
                    if (!drawerLayout.r) {
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(obtain2);
                        }
                        obtain2.recycle();
                        drawerLayout.r = true;
                    }
                }
                return;
            default:
                DeviceIdProvider.update((String) this.target);
                return;
        }
    }

    /**
     * The context is not used. Type 29 always reaches the default branch.
     */
    public ActionRunnable(Context context, String target) {
        this.type = 29;
        this.target = target;
    }
}
