package com.ralvotro.angpai.manage;

import com.ralvotro.angpai.ui.activits.RefreshDispatcher;

import live.player.PlayerManager;

/**
 * Every code, 0 included, reports progress 0 for the task's type. It has the same cast
 * requirements on holder.target and holder.obj as DialogUpdateTask.
 */
public final class DefaultCallTask implements Runnable {
    public final PlayerManager holder;
    public final int code;

    public DefaultCallTask(PlayerManager holder, int i) {
        this.code = i;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (code) {
            default:
                RefreshDispatcher callback = (RefreshDispatcher) holder.target;
                callback.onDownloadProgress(((UpdateTaskState) holder.obj).type, 0);
                return;

            case 0:
                //下载进度
                RefreshDispatcher callback2 = (RefreshDispatcher) holder.target;
                callback2.onDownloadProgress(((UpdateTaskState) holder.obj).type, 0);

        }
    }


}
