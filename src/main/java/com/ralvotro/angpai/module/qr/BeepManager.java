/*
 * Manages the scanner's success beep: it prepares a MediaPlayer from the raw beep resource, keeps
 * it rewound for replay, rebuilds it after errors other than a dead media server, and releases it
 * on close. CaptureActivity calls onResume and close around its own lifecycle, while
 * CaptureHandler plays the sound and reads the vibrate flag.
 */
package com.ralvotro.angpai.module.qr;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.ralvotro.angpai.R;

import java.io.Closeable;
import java.io.IOException;

public final class BeepManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

    public final CaptureActivity activity;
    public MediaPlayer mediaPlayer;
    /**
     * Set by CaptureActivity from its config; vibrate is read only by CaptureHandler, never here.
     */
    public boolean playBeep;
    public boolean vibrate;


    public BeepManager(CaptureActivity activity) {
        this.activity = activity;
        this.mediaPlayer = null;
    }

    /**
     * 需要提示音且播放器尚未创建时，创建并准备播放器
     */
    public final void onResume() {
        if (playBeep && mediaPlayer == null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            try {
                AssetFileDescriptor descriptor = activity.getResources().openRawResourceFd(R.raw.beep);
                try {
                    player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                            descriptor.getLength());
                } finally {
                    // Closed in finally so the descriptor is released whether or not setDataSource
                    // throws.
                    descriptor.close();
                }
                player.setVolume(0.8F, 0.8F);
                player.prepare();
            } catch (IOException e) {
                Log.w("a", e);
                // On a load failure the half-built player is released and mediaPlayer stays null,
                // so CaptureHandler simply skips the beep.
                player.release();
                player = null;
            }
            mediaPlayer = player;
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    @Override
    public final void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }

    @Override
    public final synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            activity.finish();
        } else {
            mp.release();
            mediaPlayer = null;
            onResume();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    /**
     * Synchronized like onError, and CaptureActivity.onResume locks this same object before
     * rebuilding the player.
     */
    @Override
    public final synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
