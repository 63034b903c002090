package com.ralvotro.angpai.manage;

import com.ralvotro.angpai.ui.activits.RefreshDispatcher;

import live.player.PlayerManager;

/**
 * Forwards value as progress, truncated toward zero, so 42.7 becomes 42. holder.target must be a
 * RefreshDispatcher and holder.obj an UpdateTaskState, otherwise the casts throw.
 */
public final class DialogUpdateTask implements Runnable {
    public final float value;
    public final PlayerManager holder;

    public DialogUpdateTask(PlayerManager holder, float value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        ((RefreshDispatcher) holder.target).onDownloadProgress(((UpdateTaskState) holder.obj).type, (int) value);
    }
}
