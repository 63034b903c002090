package handler;

import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;
import com.ralvotro.angpai.manage.DownloadDialogState;

import live.player.PlayerManager;

/**
 * Runs on the state's work handler and takes the lock the state's helper holds while playing:
 * kind 0 the wake lock (DownloadCallback), kind 1 the Wi-Fi lock (PlayerManager).
 */
public final class DelayedShowTask implements Runnable {
    public final DownloadDialogState state;
    public final boolean enabled;
    public final boolean stayAwake;
    public final int kind;

    public DelayedShowTask(DownloadDialogState state, boolean enabled, boolean stayAwake, int kind) {
        this.state = state;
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
    }
}
