package androidx.appcompat.app;

import android.content.Context;
import android.media.AudioManager;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.AppUtils;
import common.Event;
import concurrent.ResultWaiter;
import live.player.PlayerManager;

/**
 * A task posted to a handler or an executor; kind picks what it does with target and value.
 */
public class q0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public q0_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // Looks the audio manager up on the executor, then wakes the waiting thread.
                AppUtils.audioManager = (AudioManager) ((Context) target).getSystemService(Context.AUDIO_SERVICE);
                ((ResultWaiter) value).open();
                return;
            case 11:
            case 13:
                // The delay is over: the dialog state's pending change is no longer running.
                ((AtomicBoolean) value).set(false);
                return;
            case 22:
                ((AudioRendererEventListener) ((PlayerManager) target).obj).onAudioDisabled((DecoderCounters) value);
                return;
            default:
                // Hands the event to one listener on that listener's handler.
                ((Event) target).invoke(value);
        }
    }
}
