package handler;

import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;
import com.ralvotro.angpai.manage.DownloadDialogState;

import java.util.concurrent.atomic.AtomicBoolean;

import live.player.PlayerManager;

/**
 * Runs on the state's work handler and releases the helper's lock (kind 0 the wake lock, kind 1
 * the Wi-Fi lock), then marks the pending change done.
 */
public final class DelayedHideTask implements Runnable {
    public final DownloadDialogState state;
    public final AtomicBoolean running;
    public final boolean enabled;
    public final boolean stayAwake;
    public final int kind;

    public DelayedHideTask(DownloadDialogState state, AtomicBoolean running, boolean enabled, boolean stayAwake,
                           int kind) {
        this.state = state;
        this.running = running;
        this.enabled = enabled;
        this.stayAwake = stayAwake;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((DownloadCallback) state.helper).updateWakeLock(enabled, stayAwake);
        } else {
            ((PlayerManager) state.helper).updateWifiLock(enabled, stayAwake);
        }
        running.set(false);
    }
}
