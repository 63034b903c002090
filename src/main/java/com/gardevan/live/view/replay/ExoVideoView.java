/*
 * Plays one progressive media URL inside a view with custom controls, building a fresh ExoPlayer
 * on each play() and streaming through a disk cache and OkHttp client shared by every instance.
 * Player state changes go to handlePlaybackState, which switches the loading spinner, applies the
 * pending start time once and reports codes 1 (ready), 3 (ended) and 4 (error) to the listener
 * from getListener(). One main-thread Handler runs both the progress ticker and the control-bar
 * hide timer, and clearPlay() cancels both and releases the player. The flags isActuallyEnded and
 * isPausedByManual carry the user's intent across pause, resume and end.
 */
package com.gardevan.live.view.replay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import com.gardevan.live.R;
import com.gardevan.live.view.LiveViewGroup;

import java.util.Locale;

import okhttp3.OkHttpClient;

@OptIn(markerClass = UnstableApi.class)
public class ExoVideoView extends LiveViewGroup {
    /**
     * Read by play(); if it is null or empty, play() shows a toast and returns without building a
     * player.
     */
    public String url;
    private ExoPlayer mExoPlayer;

    /**
     * Fixed seek bar scale: progress = position * SEEK_MAX / duration, so 30000 ms into a 120000
     * ms video gives 2500.
     */
    private static final int SEEK_MAX = 10000;
    private static final int CONTROL_HIDE_DELAY = 5000;
    private static final int PROGRESS_UPDATE_INTERVAL = 500;

    /**
     * 512 MiB; the long factor makes the multiplication produce a long.
     */
    private static final long MAX_CACHE_SIZE = 512 * 1024 * 1024L;
    private static SimpleCache sCache;
    /**
     * Created on the first play() and reused by every later player.
     */
    private static OkHttpClient sOkHttpClient;

    private ProgressBar live_loading;
    private PlayerView mPlayerView;
    private android.widget.ImageView live_playbut;
    private android.widget.ImageView live_screen;
    private android.widget.ImageView live_play;
    private android.widget.ImageView live_fm;
    private TextView tvTime1, tvTime2;
    private SeekBar seekBar;
    private android.widget.LinearLayout nlive_but_control;

    /**
     * Set only when togglePlayPause pauses; onResume() then leaves the video paused. resume() and
     * play() clear it.
     */
    private boolean isPausedByManual = false;
    /**
     * Set by stopPlay(true). While it is true, the buffering spinner, READY handling and progress
     * ticks are suppressed, and seeks or toggles resume playback from the start.
     */
    private boolean isActuallyEnded = false;
    /**
     * True while the user holds the seek bar, so the ticker does not overwrite the thumb position.
     */
    private boolean drag = false;
    /**
     * Set by play() and cleared on the first READY, so the start seek and callback 1 happen once
     * per play().
     */
    private boolean isPreparing = false;
    private boolean isLoop = false;
    private boolean isMute = false;
    private float currentSpeed = 1.0f;
    /**
     * Marks the temporary 2x speed; the touch listener restores currentSpeed on release or cancel.
     */
    private boolean isLongPressSpeedUp = false;
    private boolean isAlwaysShowControl = false;// 是否 常显按钮

    /**
     * Seconds. It is applied as the start seek on the first READY and then overwritten by the
     * ticker with the current second, so it also holds the last position.
     */
    public int inTime = 0;
    /**
     * Shared by the progress ticker and the hide timer; clearPlay() removes both at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GestureDetector gestureDetector;
    private Runnable progressRunnable;
    private Runnable hideControlRunnable;

    public ExoVideoView(android.content.Context context) { super(context); }
    public ExoVideoView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    // 覆写 获取视图
    @Override public int getLayoutId() { return R.layout.layout_live_exo; }

    // 覆写 初始化视图
    @Override public void iniView() {
        // bindViews must run first, because resetUIState dereferences the bound views.
        super.iniView();
        bindViews();
        initListeners();
        initGesture();
        resetUIState();
    }

    // 绑定视图
    private void bindViews() {
        live_fm = findViewById(R.id.live_fm);
        tvTime1 = findViewById(R.id.nlive_time1);
        tvTime2 = findViewById(R.id.nlive_time2);
        seekBar = findViewById(R.id.nlive_seek);
        live_screen = findViewById(R.id.nlive_screen);
        live_loading = findViewById(R.id.nlive_loading);
        live_play = findViewById(R.id.nlive_play);
        live_playbut = findViewById(R.id.nlive_playbut);
        nlive_but_control = findViewById(R.id.nlive_but_control);

        // The range stays 0..SEEK_MAX whatever the duration; positions are scaled in and out of
        // it.
        seekBar.setMax(SEEK_MAX);
    }

    // 初始化监听器
    private void initListeners() {
        live_play.setOnClickListener(v -> togglePlayPause());
        live_playbut.setOnClickListener(v -> togglePlayPause());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only user drags update the time label here; the player seeks on release. For d=60000
            // and p=5000 the label shows 30000 ms as "00:30".
            @Override public void onProgressChanged(SeekBar s, int p, boolean u) {
                if (u && mExoPlayer != null) {
                    long d = mExoPlayer.getDuration();
                    tvTime1.setText(formatTimeAdaptive(d * p / SEEK_MAX));
                }
            }
            @Override public void onStartTrackingTouch(SeekBar s) {
                drag = true;
                handler.removeCallbacks(hideControlRunnable);
                showButtom();
            }
            @Override public void onStopTrackingTouch(SeekBar s) {
                drag = false;
                if (mExoPlayer != null) {
                    long d = mExoPlayer.getDuration();
                    long targetPos = d * s.getProgress() / SEEK_MAX;
                    mExoPlayer.seekTo(targetPos);
                    // After an end, stopPlay left playWhenReady false, so the seek alone would not
                    // restart playback.
                    if (isActuallyEnded) resume();
                }
                startHideControlTimer();
            }
        });
    }

    // 初始化手势识别器
    private void initGesture() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                if (mExoPlayer != null && mExoPlayer.isPlaying()) {
                    isLongPressSpeedUp = true;
                    // Sets 2x on the player without touching currentSpeed, so the touch listener
                    // can restore the chosen speed.
                    mExoPlayer.setPlaybackParameters(new PlaybackParameters(2.0f));
                    Toast.makeText(getContext(), "倍速播放中", Toast.LENGTH_SHORT).show();
                }
            }

            // 双击快进/快退逻辑
            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                double x = e.getX();
                int width = getWidth();

                // The view is split into thirds; with width 900, x<300 rewinds, x>600 skips
                // forward, and anything between toggles playback.
                if (x < width / 3.0) {
                    // 左侧双击：快退 10 秒
                    seekRelative(-10000);
                } else if (x > width * 2.0 / 3.0) {
                    // 右侧双击：快进 10 秒
                    seekRelative(10000);
                } else {
                    // 中间双击：暂停/播放
                    togglePlayPause();
                }
                return true;
            }

            // 单击：切换控制栏显示
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                toggleControlView();
                return true;
            }
        });
    }

    /** 从窗口移除时释放播放器 */
    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the player and stops the Handler loops, so a detached view keeps nothing
        // running.
        clearPlay();
    }

    /**
     * Restarts only a player that exists, was not paused by the user and has not ended.
     */
    public void onResume() { if (mExoPlayer != null && !isPausedByManual && !isActuallyEnded) resume(); }

    public void clearPlay() {
        // A null token removes every pending runnable, which includes the self-rescheduling
        // progress ticker.
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        resetUIState();
    }

    public void onDestroy() {
        clearPlay();
    }

    public void onPause() {
        pause();
    }

    public void setBtnScreen(boolean isScreen){
        if(live_screen != null){
            live_screen.setImageResource(isScreen ? R.drawable.live_normal_screen: R.drawable.live_full_screen);
        }
    }

    /**
     * true pins the control bar visible and cancels any pending hide; false starts the hide
     * countdown.
     */
    public void setInitBtnView(boolean isInit){
        this.isAlwaysShowControl = isInit;
        if (nlive_but_control != null) {
            if (isInit) {
                handler.removeCallbacks(hideControlRunnable);
                nlive_but_control.setVisibility(View.VISIBLE);
            } else {
                startHideControlTimer();
            }
        }
    }

    public void setVisFM(boolean isfm){
        if(live_fm != null){
            live_fm.setVisibility(isfm ? View.VISIBLE : View.GONE);
        }
    }

    public ImageView setFm() { return live_fm; }

    public void setVisHP(boolean isfm){
        if(live_screen != null){
            live_screen.setVisibility(isfm ? View.VISIBLE : View.GONE);
        }
    }

    public View getScreen() {
        return live_screen;
    }

    /**
     * Each setter stores its value so applyPlayerConfig can reapply it to the next player play()
     * builds, and applies it at once if a player exists.
     */
    public void setShengyin(boolean isMute){ this.isMute = isMute;  if (mExoPlayer != null) mExoPlayer.setVolume(isMute ? 0f : 1f); }
    public void setSpeed(float s){ this.currentSpeed = s;  if (mExoPlayer != null) mExoPlayer.setPlaybackParameters(new PlaybackParameters(s)); }
    public void setIsLoop(boolean l){ this.isLoop = l; if (mExoPlayer != null) mExoPlayer.setRepeatMode(l ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF); }
    public void setLiveFill(boolean f) { if(mPlayerView != null) mPlayerView.setResizeMode(f ? 3 : 0); }
    public void setData(String url) {this.url = url;}
    public void setScreenImg(int imgRes){ if(live_screen != null) live_screen.setImageResource(imgRes); }

    // 设置开始视频时间
    public void setStartTime(int time){
        this.inTime = time;
    }


    /** 释放播放器并解除与视图的绑定 */
    private void releasePlayer() {
        // Nulling the field makes later calls see no player, so togglePlayPause and resume fall
        // back to play().
        if (mExoPlayer != null) { mExoPlayer.release();  mExoPlayer = null; }
        if (mPlayerView != null) mPlayerView.setPlayer(null);
    }

    /** 还原界面状态 */
    private void resetUIState() {
        stopLoadingAnimation();
        tvTime1.setText("00:00");
        tvTime2.setText("00:00");
        seekBar.setProgress(0);
        if (nlive_but_control != null) nlive_but_control.setVisibility(GONE);
        live_playbut.setImageResource(R.drawable.icon_live_play);
        live_play.setVisibility(VISIBLE);
        live_fm.setVisibility(VISIBLE);
    }

    /**
     * With always-show on, a tap on the visible bar leaves it shown.
     */
    private void toggleControlView() {
        if (nlive_but_control == null) return;
        if (nlive_but_control.getVisibility() == VISIBLE) {
            if (!isAlwaysShowControl) {
                handler.removeCallbacks(hideControlRunnable);
                nlive_but_control.setVisibility(GONE);
            }
        } else {
            showButtom();
        }
    }

    private void seekRelative(long offset) {
        if (mExoPlayer != null) {
            long cur = mExoPlayer.getCurrentPosition();
            // Clamps the target to [0, duration]; at cur=5000 with offset -10000, the target is
            // max(0, -5000) = 0.
            long target = Math.max(0, Math.min(mExoPlayer.getDuration(), cur + offset));
            mExoPlayer.seekTo(target);
            showButtom();
            if (isActuallyEnded) {
                resume();
            }
        }
    }

    private void applyPlayerConfig() {
        if (mExoPlayer == null) return;
        mExoPlayer.setVolume(isMute ? 0f : 1f);
        mExoPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed));
        mExoPlayer.setRepeatMode(isLoop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        AudioAttributes ap = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build();
        // true lets the player manage audio focus itself.
        mExoPlayer.setAudioAttributes(ap, true);
    }

    private void initCache() {
        // Created once and shared by all instances, because one cache folder can back only one
        // open SimpleCache at a time. The evictor removes least recently used entries beyond MAX_CACHE_SIZE.
        if (sCache == null) {
            // Stored in the app cache directory; one SimpleCache per folder is why sCache is
            // static.
            java.io.File c = new java.io.File(getContext().getCacheDir(), "media3_cache");
            sCache = new SimpleCache(c, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE), new StandaloneDatabaseProvider(getContext().getApplicationContext()));
        }
    }

    private void handlePlaybackState(int s) {
        switch (s) {
            // Buffering caused by the rewind in stopPlay(true) after an end does not show the
            // spinner.
            case Player.STATE_BUFFERING: if (!isActuallyEnded) startLoadingAnimation(); break;
            // The READY reached after stopPlay(true) rewinds returns early, so it neither redraws
            // the buttons nor fires callback 1.
            case Player.STATE_READY: if (isActuallyEnded) return; syncPlayerUI();
                if (isPreparing) {
                    // inTime is in seconds; 90 seeks to 90000 ms.
                    if(inTime > 0)mExoPlayer.seekTo(inTime* 1000L);
                    isPreparing = false;
                    if(getListener() != null)getListener().onLiveCallback(1);
                }
                break;
            case Player.STATE_ENDED:
                // Callback 3 fires whether or not stopPlay ran.
                if(mExoPlayer.getRepeatMode() != Player.REPEAT_MODE_ONE) stopPlay(true);
                if(getListener() != null)getListener().onLiveCallback(3);
                break;
        }
    }

    public void togglePlayPause() {
        // With no player yet, a toggle starts playback from scratch.
        if (mExoPlayer == null) { play(); return; }
        if (isActuallyEnded || mExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            resume();
            return;
        }
        // getPlayWhenReady also counts a player that is buffering but set to play, so a tap then
        // pauses it.
        if (mExoPlayer.isPlaying() || mExoPlayer.getPlayWhenReady()) {
            isPausedByManual = true;
            pause();
        } else { resume(); }
    }

    private void startProgressUpdates() {
        // Drops the previous ticker so repeated play() calls do not stack loops; the runnable
        // reposts itself every 500 ms until the Handler is cleared.
        handler.removeCallbacks(progressRunnable);
        progressRunnable = new Runnable() {
            @Override public void run() {
                if (mExoPlayer != null && !drag && !isActuallyEnded && mExoPlayer.getPlaybackState() == Player.STATE_READY) {
                    long c = mExoPlayer.getCurrentPosition(), d = mExoPlayer.getDuration();
                    if (d > 0) {
                        // At c=45000 and d=180000 the progress becomes 2500 and inTime becomes 45.
                        seekBar.setProgress((int) (c * SEEK_MAX / d));
                        tvTime1.setText(formatTimeAdaptive(c));
                        tvTime2.setText(formatTimeAdaptive(d));
                        inTime = (int) (c / 1000);
                    }
                }
                handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL);
            }
        };
        handler.post(progressRunnable);
    }

    private void startLoadingAnimation() {
        if (live_loading != null && live_loading.getVisibility() != VISIBLE) live_loading.setVisibility(VISIBLE);
        if (live_play != null && live_play.getVisibility() != GONE) live_play.setVisibility(GONE);
    }

    private void stopLoadingAnimation() {
        if (live_loading != null && live_loading.getVisibility() != GONE) live_loading.setVisibility(GONE);
    }

    private void syncPlayerUI() {
        if (mExoPlayer == null) return;
        stopLoadingAnimation();
        // Shows the pause icon when the player is playing or is set to play once ready.
        updatePlayButtonIcon(mExoPlayer.isPlaying() || mExoPlayer.getPlayWhenReady());
    }

    private void updatePlayButtonIcon(boolean p) {
        if (p) {
            // Hides the cover once playing; only stopPlay and resetUIState show it again.
            live_fm.setVisibility(GONE);
            live_play.setVisibility(GONE);
            live_playbut.setImageResource(R.drawable.icon_live_play_pause);
        } else {
            live_playbut.setImageResource(R.drawable.icon_live_play);
            live_play.setVisibility(VISIBLE);
        }
    }

    private void showButtom() {
        if(nlive_but_control == null)return;
        nlive_but_control.setVisibility(VISIBLE);
        // 如果不是常显，则启动倒计时隐藏
        if (!isAlwaysShowControl) {
            startHideControlTimer();
        }
    }

    private void startHideControlTimer() {
        handler.removeCallbacks(hideControlRunnable);
        // Created once and reused, so the removeCallbacks calls elsewhere match the same instance.
        if (hideControlRunnable == null) hideControlRunnable = () -> {
            if(nlive_but_control != null && !isAlwaysShowControl) nlive_but_control.setVisibility(GONE);
        };
        handler.postDelayed(hideControlRunnable, CONTROL_HIDE_DELAY);
    }

    public void resume() {
        if(mExoPlayer == null){ play();return; }
        isActuallyEnded = false;
        isPausedByManual = false;
        // An ended player must rewind and prepare again; an idle one, as after an error, only
        // needs prepare.
        if (mExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            mExoPlayer.seekTo(0);
            mExoPlayer.prepare();
        } else if (mExoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            mExoPlayer.prepare();
        }
        mExoPlayer.setPlayWhenReady(true);
        syncPlayerUI();
    }

    public void pause() { if (mExoPlayer != null) { mExoPlayer.setPlayWhenReady(false); syncPlayerUI(); } }

    /**
     * true marks a natural end: it rewinds to 0 and zeroes the bar, the label and inTime. false,
     * used on error, keeps the position.
     */
    public void stopPlay(boolean ended) {
        this.isActuallyEnded = ended;
        if (mExoPlayer != null) mExoPlayer.setPlayWhenReady(false);
        stopLoadingAnimation();
        updatePlayButtonIcon(false);
        live_fm.setVisibility(VISIBLE);
        if (ended && mExoPlayer != null) {
            seekBar.setProgress(0);
            tvTime1.setText(formatTimeAdaptive(0));
            inTime = 0;
            mExoPlayer.seekTo(0);
        }
    }

    public void play() {
        if (TextUtils.isEmpty(url)) { Toast.makeText(getContext(), "视频地址无效", Toast.LENGTH_SHORT).show(); return; }
        // Each play() builds a new player, so the old one is released first and only one exists at
        // a time.
        releasePlayer(); // 确保每一次点击播放前，旧的彻底销毁
        isActuallyEnded = false;
        isPreparing = true;
        isPausedByManual = false;

        if (mPlayerView == null) {
            // The view lookup and touch listener are set up on the first play() only; later
            // players reuse the same PlayerView.
            mPlayerView = findViewById(R.id.nlive_video);
            mPlayerView.setUseController(false);
            mPlayerView.setOnTouchListener((v, event) -> {
                gestureDetector.onTouchEvent(event);
                if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && isLongPressSpeedUp) {
                    isLongPressSpeedUp = false;
                    if (mExoPlayer != null) mExoPlayer.setPlaybackParameters(new PlaybackParameters(currentSpeed));
                }
                // Consuming every event makes the GestureDetector see whole gestures, including
                // the UP that ends a long press.
                return true;
            });
        }

        mExoPlayer = new ExoPlayer.Builder(getContext()).build();
        mPlayerView.setPlayer(mExoPlayer);

        mExoPlayer.addListener(new Player.Listener() {
            @Override public void onPlaybackStateChanged(int s) { handlePlaybackState(s); }
            @Override public void onPlayerError(@NonNull PlaybackException e) {
                stopPlay(false);
                if(getListener() != null)getListener().onLiveCallback(4);
            }
            @Override public void onRenderedFirstFrame(){}
            @Override public void onSurfaceSizeChanged(int width, int height){}
        });

        // Stored volume, speed and repeat settings carry over to each new player.
        applyPlayerConfig();

        initCache();
        if (sOkHttpClient == null) sOkHttpClient = new OkHttpClient();
        OkHttpDataSource.Factory dataFactory = new OkHttpDataSource.Factory(sOkHttpClient);
        Context appContext = getContext();
        // Stays "?" if the package lookup fails.
        String versionName = "?";
        try {
            versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String userAgent = "AppName/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/" + "1.9.2";
        dataFactory.setUserAgent(userAgent);
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
        cacheFactory.setCache(sCache);
        cacheFactory.setUpstreamDataSourceFactory(dataFactory);
        // After a cache error, reads bypass the cache and fetch from the network.
        cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.parse(url)).build();
        // A progressive source reads the URL as a single media file through the caching factory.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(mediaItem);
        mExoPlayer.setMediaSource(mediaSource);
        mExoPlayer.prepare();
        mExoPlayer.setPlayWhenReady(true);

        startLoadingAnimation();
        startProgressUpdates();
    }

    /**
     * Formats as mm:ss, or as hh:mm:ss when the position or the total duration reaches an hour.
     * For example, 3725000 ms gives "01:02:05", and 65000 ms inside a two-hour video gives
     * "00:01:05", so both labels keep the same width.
     */
    private String formatTimeAdaptive(long ms) {
        long totalSecs = Math.max(0, ms / 1000);
        long h = totalSecs / 3600;
        long m = (totalSecs % 3600) / 60;
        long s = totalSecs % 60;

        long totalVideoMs = (mExoPlayer != null) ? mExoPlayer.getDuration() : 0;
        if (totalVideoMs / 1000 / 3600 > 0 || h > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }
}
