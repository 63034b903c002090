/*
 * Handles both buttons of the update dialog in DiaLogActivtiy, chosen by the action given at
 * construction. Action 0 closes the dialog, and for a mandatory update it also exits the app and
 * goes to the home screen. Any other action reads the downloader's type. Type 2 installs the
 * downloaded file, type 1 does nothing, and any other value starts a download whose progress
 * RefreshDispatcher shows on the button. An exception falls back to opening the helper address in
 * a viewer.
 */
package com.ralvotro.angpai.ui.activits;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.xxbase.AppManager;
import com.ralvotro.angpai.manage.UpdateTaskState;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;

import java.io.File;

import live.player.PlayerManager;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 selects closing; any other value selects install or download.
     */
    public final int action;
    public final DiaLogActivtiy activity;

    public DialogClickListener(DiaLogActivtiy activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                DiaLogActivtiy activity = this.activity;
                // A mandatory update cannot be skipped, so closing the dialog leaves the app
                // entirely.
                if (activity.updateInfo.needUpdate) {
                    activity.finish();
                    AppManager.getInstance().AppExit();
                    intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    activity.startActivity(intent);
                    return;
                }
                System.currentTimeMillis();
                activity.finish();
                return;
            default:
                activity = this.activity;
                try {
                    UpdateTaskState dialogClickListener = activity.downloader;
                    // type acts as the download state: 2 means finished and 1 means in progress,
                    // so repeated taps during a download do nothing.
                    if (dialogClickListener.type == 2) {
                        File file = new File(activity.downloader.path);
                        LogUtils.e(file.getPath());
                        _XUpdate.startInstallApk(activity, file);
                    } else if (dialogClickListener.type != 1) {
                        RefreshDispatcher refreshDispatcher1 = new RefreshDispatcher(this, 2);
                        String cacheDir = dialogClickListener.path;
                        UpdateTaskState.createDir(cacheDir);
                        // Marked as in progress before the download starts, so a second tap lands
                        // in the type 1 branch.
                        dialogClickListener.type = 1;
                        // Percent 0 is not above zero, so this shows the plain downloading text
                        // rather than a percentage.
                        refreshDispatcher1.onDownloadProgress(1, 0);
                        UpdateManager manager = XUpdate.newBuild(dialogClickListener.dialog).apkCacheDir(cacheDir).build();
                        PlayerManager callback = new PlayerManager(dialogClickListener, 4, refreshDispatcher1, false);
                        manager.download(dialogClickListener.url, callback);
                    }
                } catch (Exception e) {
                    // Any failure while installing or starting the download sends the user to the
                    // helper address instead.
                    Uri uri = Uri.parse((String) activity.updateInfo.helper);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return;
                }
                break;
        }
    }
}
