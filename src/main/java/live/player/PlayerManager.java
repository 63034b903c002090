/*
 * A multi-role holder: the role depends on the constructor used, and target and obj carry that
 * role's two values, cast wherever they are read. One role is a process-wide singleton that keeps
 * a shared ExoVideoView in target and the current VideoListHBBean in obj; attachVideoView moves
 * that view into whichever container asks for it. Other roles cover flattening a node tree,
 * sending over a Messenger, a WiFi lock, download progress, a RedLuckPop countdown, banner clicks,
 * sharing after payment and a read-only map copy. Each method assumes target and obj hold its own
 * role's types, so a method called on an instance built for another role throws
 * ClassCastException.
 */
package live.player;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsetsAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.q0_2;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.apkfuns.logutils.LogUtils;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.bean.home_bean.ChGalleryBean;
import com.ralvotro.angpai.bean.live_bean.VideoListHBBean;
import com.ralvotro.angpai.bean.ywy.TreeNode;
import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedLuckPop;
import com.ralvotro.angpai.manage.DefaultCallTask;
import com.ralvotro.angpai.manage.DialogUpdateTask;
import com.ralvotro.angpai.manage.UpdateTaskState;
import com.ralvotro.angpai.module.pay_new.view.PayResultCallback;
import com.ralvotro.angpai.tools.HttpCallback;
import com.ralvotro.angpai.tools.ShareHelper;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.youth.banner.listener.OnBannerListener;

import app.home.gallery.HomeMultiTypeAdapter;
import app.timer.TickListener;
import app.util2.AppUtils;

import edittext.EditTextWatcher;
import edittext.WatcherEditableFactory;

import media.ExecutorHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 按kind区分用途，target和obj存放对应用途的数据
public final class PlayerManager implements OnFileDownloadListener, HttpCallback, PayResultCallback, OnBannerListener, TickListener {
    /**
     * Lazily set by getInstance. The singleton starts with target and obj both null.
     */
    public static PlayerManager instance;
    /**
     * Read only by toString, which treats kind 2 specially. Every other method goes by which types
     * target and obj hold.
     */
    public final int kind;
    public Object target;
    public Object obj;

    public PlayerManager(int kind, Object target, Object obj) {
        this.kind = kind;
        this.target = target;
        this.obj = obj;
    }

    // 获取单例的方法
    public static PlayerManager getInstance() {
        // Double-checked creation: the outer check avoids locking once the instance exists, and
        // the inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (PlayerManager.class) { // 确保线程安全
                if (instance == null) {
                    // This constructor leaves target and obj null, so initVideoView builds the
                    // shared view. No video is set until obj holds a bean.
                    instance = new PlayerManager(0, false);
                    instance.initVideoView(); // 初始化VideoView
                }
            }
        }
        return instance;
    }

    public static void attachVideoView(FrameLayout container) {
        // Does nothing without a container or while no video bean is set.
        if (container != null && (VideoListHBBean) PlayerManager.getInstance().obj != null) {
            // 清空容器以便重新绘制
            container.removeAllViews();
            // 获取视频播放器实例
            PlayerManager.getInstance().initVideoView();
            View videoView = (ExoVideoView) PlayerManager.getInstance().target;
            // 移除旧的父视图引用
            if (videoView != null) {
                ViewParent parent = videoView.getParent();
                // A View can have only one parent, and addView on a view that still has a parent
                // throws IllegalStateException. The view is therefore detached from its previous
                // FrameLayout first.
                if (parent instanceof FrameLayout) {
                    FrameLayout oldParent = (FrameLayout) parent;
                    oldParent.removeView(videoView); // 从旧的父视图中移除
                }
            }
            // 将其添加到新的容器中
            PlayerManager.getInstance().initVideoView();
            container.addView((ExoVideoView) PlayerManager.getInstance().target);
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Banner role: obj is the adapter that supplies the Context, and target is the gallery
        // bean whose galleryList is indexed by the clicked position.
        HomeMultiTypeAdapter mAdapter = ((HomeMultiTypeAdapter) obj);
        AppUtils.jumpByBanner(mAdapter.getContext(), ((ChGalleryBean) target).galleryList.get(position));
    }

    public void onCancel() {
    }

    /**
     * Appends nodes to the list in target depth-first, each parent before its children, and
     * descends only into expanded nodes. For A (expanded, children B and C) followed by D
     * (collapsed, child E), the result is A, B, C, D.
     */
    public void flattenNodes(List nodes) {
        for (TreeNode node : (List<TreeNode>) nodes) {
            ((ArrayList) target).add(node);
            if (node.isExpand() && node.getChild() != null && node.getChild().size() > 0) {
                flattenNodes(node.getChild());
            }
        }
    }

    public void postStateChange(androidx.media3.exoplayer.DecoderCounters views) {
        synchronized (views) {
        }
        // Handler role: the decoder counters are posted to the handler in target as a q0_2 task
        // with code 22. The post is skipped when target is null.
        Handler handler = (Handler) target;
        if (handler != null)
            handler.post(new q0_2(22, this, views));
    }

    /**
     * Share role: target is the activity and obj is the file path. The loading view is hidden
     * before sharing starts.
     */
    public void onPayResult() {
        ShareHelper.loadingView.hide();
        ShareHelper.shareFile((FragmentActivity) this.target, (String) this.obj);
    }

    public void onDismiss() {
    }

    @Override
    public void onProgress2(int current, int total) {
    }

    @Override
    public void onError() {
    }

    /**
     * The first call copies the HashMap in target into an unmodifiable map and caches it in obj.
     * Later calls return that same snapshot, so entries added to target afterwards are not
     * visible. Synchronized so concurrent first calls build only one copy.
     */
    public synchronized Map getReadOnlyMap() {
        if ((Map) obj == null) {
            obj = Collections.unmodifiableMap(new HashMap<>((HashMap) target));
        }
        return (Map) obj;
    }

    public void initVideoView() {
        // The view is created only once and is built on the application context, so it is not tied
        // to any one activity's lifetime.
        if ((ExoVideoView) target == null) {
            LogUtils.e("mVideoView初始化");
            ExoVideoView mVideoView = new ExoVideoView(MyApp.instance);
            target = mVideoView;
            mVideoView.setIsLoop(false);
            ((ExoVideoView) target).setVisHP(true);
        }
        ExoVideoView mVideoView = (ExoVideoView) target;
        // Loads the bean's URL only when the view has none yet and the bean has a non-empty one. A
        // view that already has a URL keeps it even if obj later changes.
        if (mVideoView != null && TextUtils.isEmpty(mVideoView.url)) {
            VideoListHBBean model = (VideoListHBBean) obj;
            if (model != null && !TextUtils.isEmpty(model.url)) {
                ((ExoVideoView) target).setData(((VideoListHBBean) obj).url);
            }
        }
    }

    /**
     * 推送消息
     *
     * @param replyTo 回复用的Messenger
     * @param what    消息类型
     * @param data    传递的Bundle
     */
    public void sendMessage(Messenger replyTo, int what, Bundle data) throws RemoteException {
        Message msg = Message.obtain();
        msg.what = what;
        // arg1 is always 1. The sender's data travels in the Bundle and replyTo.
        msg.arg1 = 1;    //默认该参数为1
        msg.setData(data);  //设置传递的Bundle对象到msg
        msg.replyTo = replyTo;
        ((Messenger) target).send(msg);
    }

    /**
     * Rebuilds the flat list from the root node list in obj. Clearing first keeps nodes from being
     * appended twice.
     */
    public void refreshNodes() {
        ((ArrayList) target).clear();
        flattenNodes((List) obj);
    }

    public void updateWifiLock(boolean enabled, boolean stayAwake) {
        // WiFi-lock role: target is a Context and obj caches the lock. The lock is created only on
        // a call with enabled true, after the WAKE_LOCK permission and WifiManager checks pass.
        if (enabled && (WifiManager.WifiLock) obj == null) {
            Context context = (Context) target;
            if (context.checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                ExecutorHolder.warn("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            WifiManager wifiManager =
                    (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                ExecutorHolder.warn("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
                return;
            }
            WifiManager.WifiLock wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ExoPlayer:WifiLockManager");
            obj = wifiLock;
            // With reference counting off, a single release frees the lock however many times it
            // was acquired, so acquire twice and release once leaves it released.
            wifiLock.setReferenceCounted(false);
        }
        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) obj;
        // Covers a disable request before any lock exists, or creation having bailed out above.
        if (wifiLock == null) return;
        // The lock is held only when both flags are true. Every other combination releases it.
        if (enabled && stayAwake) {
            wifiLock.acquire();
        } else {
            wifiLock.release();
        }
    }

    @Override
    public boolean onCompleted(File file) {
        // Update role: obj is the UpdateTaskState. Completion sets type 2 and the file path, error
        // sets type 3, and each result is posted to its handler as DefaultCallTask code 0 or 1.
        UpdateTaskState updateTaskState1 = (UpdateTaskState) obj;
        updateTaskState1.type = 2;
        updateTaskState1.path = file.getPath();
        updateTaskState1.handler.post(new DefaultCallTask(this, 0));
        return false;
    }

    @Override
    public void onError(Throwable throwable) {
        UpdateTaskState updateTaskState1 = (UpdateTaskState) obj;
        updateTaskState1.type = 3;
        updateTaskState1.handler.post(new DefaultCallTask(this, 1));
    }

    @Override
    public void onFinish() {
        // Countdown role: obj is the RedLuckPop and target is a one-element int[] counter. When
        // time runs out, the label shows "0S" and the pop's callback is notified if one is set.
        RedLuckPop pop = (RedLuckPop) obj;
        pop.upTimer.setText("0S");
        DownloadCallback downloadCallback = pop.downloadCallback;
        if (downloadCallback != null)
            downloadCallback.onCountdownFinish();
    }

    @Override
    public void onProgress(float percentage, long total) {
        UpdateTaskState updateTaskState1 = (UpdateTaskState) obj;
        updateTaskState1.handler.post(new DialogUpdateTask(this, percentage));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onTick(long time) {
        // Each tick shows the current count, then decrements it. Starting from 3, the label reads
        // 3S, 2S, 1S, and later ticks change nothing once the counter reaches 0.
        int[] count = (int[]) target;
        if (count[0] != 0) {
            RedLuckPop pop = (RedLuckPop) obj;
            pop.upTimer.setText(count[0] + "S");
            pop.buttonGet.setVisibility(View.VISIBLE);
            count[0]--;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                // Kind 2 comes from the Bounds constructor, where target is the lower inset and
                // obj is the upper inset.
                return "Bounds{lower=" + (Insets) target + " upper=" + (Insets) obj + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The flag is unused, and target and obj stay null.
     */
    public PlayerManager(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The first argument goes to obj and the third to target.
     */
    public PlayerManager(Object object, int kind, Object target, boolean flag) {
        this.kind = kind;
        this.obj = object;
        this.target = target;
    }

    /**
     * Kind 17 holds two empty Rects. Every other kind starts with an empty HashMap in target, the
     * source that getReadOnlyMap copies.
     */
    public PlayerManager(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                target = new Rect();
                obj = new Rect();
                return;
            default:
                target = new HashMap<>();
                return;
        }
    }

    public PlayerManager(Context context) {
        kind = 6;
        this.target = context;
    }

    public PlayerManager(Handler handler, AudioRendererEventListener listener) {
        kind = 11;
        // checkNotNull throws NullPointerException for a null handler, so the handler role always
        // has one.
        target = (Handler) Preconditions.checkNotNull(handler);
        this.obj = listener;
    }

    public PlayerManager(WindowInsetsAnimation.Bounds bounds) {
        kind = 2;
        // Converts the platform lower and upper bounds to androidx Insets, which toString then
        // prints.
        target = Insets.toCompatInsets(bounds.getLowerBound());
        obj = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Kind 15: attaches an EditTextWatcher to the field and installs a single
     * WatcherEditableFactory shared by all fields.
     */
    public PlayerManager(EditText v) {
        kind = 15;
        this.target = v;
        EditTextWatcher watcher = new EditTextWatcher(v);
        obj = watcher;
        v.addTextChangedListener(watcher);

        // Lazy creation under WatcherEditableFactory.LOCK, checked again inside the lock, so only
        // one factory is ever published.
        if (WatcherEditableFactory.instance == null) {
            Object lock = WatcherEditableFactory.LOCK;
            synchronized (lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // Loads the class without initializing it. Any failure is ignored, leaving
                        // watcherClass unset while the factory is still installed.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable t) {
                        // ignore
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        v.setEditableFactory(WatcherEditableFactory.instance);
    }

    public PlayerManager(ImmutableList items, int[] modCounts) {
        kind = 7;
        // Stores an immutable copy of the list in target and the modCounts array in obj.
        target = ImmutableList.copyOf(items);
        this.obj = modCounts;
    }

    /**
     * CardView role: the card goes in obj and target stays null.
     */
    public PlayerManager(CardView cardView) {
        kind = 12;
        this.obj = cardView;
    }
}
