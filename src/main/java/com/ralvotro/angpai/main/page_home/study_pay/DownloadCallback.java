package com.ralvotro.angpai.main.page_home.study_pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.BaseRootActivity;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.bean.study_bean.StudyPayBean;
import com.ralvotro.angpai.tools.HttpCallback;
import com.ralvotro.angpai.tools.ShareHelper;
import com.youth.banner.listener.OnBannerListener;

import org.json.JSONObject;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.timer.ActionCountDownTimer;
import app.timer.TickListener;
import app.util2.AppUtils;
import listener.PayResultListener;
import toast.ToastUtils;

/**
 * One name for several small roles, told apart by kind: the shared study video player
 * (getInstance), a countdown timer (start/cancel), a banner tap, a file download and the bank
 * payment request and its result relay.
 */
public final class DownloadCallback implements OnBannerListener, HttpCallback {
    public static final int KIND_PLAYER = 0;
    public static final int KIND_TIMER = 1;
    public static final int KIND_BANNER = 2;
    public static final int KIND_FILE = 3;
    public static final int KIND_PAY = 4;

    private static DownloadCallback instance;

    public final int kind;
    /** TickListener of the timer, adapter of the banner, Context of a download, PayResultListener of a payment. */
    public Object target;
    /** The banners, or the downloaded file's path. */
    public Object obj;

    public ExoVideoView player;
    public StudyPayBean payBean;

    /** Bank request: its address and body. */
    public String url;
    public Object body;
    public Activity hostActivity;

    private ActionCountDownTimer timer;

    public DownloadCallback() {
        this.kind = KIND_TIMER;
    }

    public DownloadCallback(Object adapter, List<HomeBanner> banners) {
        this.kind = KIND_BANNER;
        this.target = adapter;
        this.obj = banners;
    }

    public DownloadCallback(Context context) {
        this.kind = KIND_PAY;
        this.target = context;
    }

    public DownloadCallback(Context context, String path) {
        this.kind = KIND_FILE;
        this.target = context;
        this.obj = path;
    }

    private DownloadCallback(int kind) {
        this.kind = kind;
    }

    public static DownloadCallback getInstance() {
        if (instance == null) {
            instance = new DownloadCallback(KIND_PLAYER);
        }
        return instance;
    }

    // ---- study player ----

    /** Creates the player once and gives it the current episode's video when it has none. */
    public void prepare() {
        if (player == null) {
            player = new ExoVideoView(MyApp.instance);
            player.setIsLoop(false);
        }
        if (payBean != null && payBean.url != null && !payBean.url.equals(player.url)) {
            player.setData(payBean.url);
        }
    }

    /** Moves the shared player into container. */
    public static void attachContainer(FrameLayout container) {
        DownloadCallback manager = getInstance();
        manager.prepare();
        ViewParent parent = manager.player.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(manager.player);
        }
        container.removeAllViews();
        container.addView(manager.player);
    }

    // ---- timer ----

    public void start(long total, long interval, TickListener listener) {
        cancel();
        target = listener;
        timer = new ActionCountDownTimer(this, total, interval);
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** The countdown this timer serves has ended elsewhere: ends it here too. */
    public void onCountdownFinish() {
        cancel();
        if (target instanceof TickListener) {
            ((TickListener) target).onFinish();
        }
    }

    // ---- banner ----

    @Override
    public void OnBannerClick(Object data, int position) {
        Context context = ((BaseQuickAdapter) target).getContext();
        AppUtils.jumpByBanner(context, ((List<HomeBanner>) obj).get(position));
    }

    // ---- file download ----

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress2(int position, int total) {
    }

    /** Opens the downloaded file. */
    @Override
    public void onFinish() {
        if (ShareHelper.loadingView != null) ShareHelper.loadingView.hide();
        Context context = (Context) target;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File((String) obj)), "application/pdf");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("无法打开文件");
        }
    }

    @Override
    public void onError() {
        if (ShareHelper.loadingView != null) ShareHelper.loadingView.hide();
        ToastUtils.show("下载失败");
    }

    // ---- bank payment ----

    public Activity getHostActivity() {
        return hostActivity;
    }

    public URL getUrl() throws MalformedURLException {
        return new URL(url);
    }

    /** Hides the host's loading view. */
    public void process() {
        if (hostActivity instanceof BaseRootActivity) {
            ((BaseRootActivity) hostActivity).hideLoadingView();
        }
    }

    public static HashMap<String, String> createResult(String code, String msg) {
        HashMap<String, String> result = new HashMap<>();
        result.put("CODE", code);
        result.put("MSG", msg);
        return result;
    }

    public static HashMap<String, String> buildResult(String code, String msg) {
        return createResult(code, msg);
    }

    public static boolean isSuccess(JSONObject obj) {
        return obj.optBoolean("SUCCESS", false);
    }

    /** Hands a payment result to the listener. */
    public void deliver(Map result) {
        if (target instanceof PayResultListener) {
            ((PayResultListener) target).onCallBackResult(new HashMap(result));
        }
    }

    public void sendResult(Map result) {
        deliver(result);
    }

    public void onPayResult(Map result) {
        deliver(result);
    }

    /** The playback wake lock, made on the first enable and kept in obj; held while both flags are true. */
    public void updateWakeLock(boolean enabled, boolean stayAwake) {
        if (enabled && obj == null) {
            PowerManager powerManager = (PowerManager) ((Context) target).getSystemService(Context.POWER_SERVICE);
            if (powerManager == null) return;
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
            wakeLock.setReferenceCounted(false);
            obj = wakeLock;
        }
        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) obj;
        if (wakeLock == null) return;
        if (enabled && stayAwake) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }
}
