package com.gardevan.live.view.liveplay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.gardevan.live.R;
import com.gardevan.live.view.LiveViewGroup;

/**
 * Live stream player with a barrage layer. The cover shows until the stream is ready; a broken
 * stream is reported to the listener as 102.
 */
public class LivePlayView extends LiveViewGroup {
    private ExoPlayer player;
    private PlayerView playerView;
    private View cover;
    private LiveDanmakView danmkView;
    private String url;

    public LivePlayView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_play;
    }

    @Override
    public void iniView() {
        super.iniView();
        cover = findViewById(R.id.nlive_cover);
        playerView = new PlayerView(getContext());
        playerView.setUseController(false);
        ((ViewGroup) findViewById(R.id.nlive_display)).addView(playerView);
        danmkView = new LiveDanmakView(getContext());
        ((ViewGroup) findViewById(R.id.nlive_danmak)).addView(danmkView);
    }

    public LiveDanmakView getDanmkView() {
        return danmkView;
    }

    /** Shows the barrage layer if hidden, hides it if shown. */
    public void SwitchDanmak() {
        danmkView.setVisibility(IsShowDanmak() ? GONE : VISIBLE);
    }

    public boolean IsShowDanmak() {
        return danmkView.getVisibility() == VISIBLE;
    }

    /**
     * Plays the stream at url, in place of any stream playing.
     */
    public void start(String url) {
        this.url = url;
        releasePlayer();
        cover.setVisibility(VISIBLE);
        player = new ExoPlayer.Builder(getContext()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    cover.setVisibility(GONE);
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                getListener().onLiveCallback(102, error.getMessage());
            }
        });
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void pauseVideo() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Brings the stream back: a paused one plays on, a broken or ended one is opened again.
     */
    public void checkResurrect() {
        if (player != null && player.getPlayerError() == null && player.getPlaybackState() != Player.STATE_ENDED) {
            player.setPlayWhenReady(true);
        } else if (url != null) {
            start(url);
        }
    }

    /**
     * Stops the stream and empties the barrage.
     */
    public void clear() {
        releasePlayer();
        url = null;
        cover.setVisibility(VISIBLE);
        danmkView.clear();
    }

    private void releasePlayer() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
