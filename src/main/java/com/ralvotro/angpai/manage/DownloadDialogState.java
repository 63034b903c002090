/*
 * Holds the update prompt's state and schedules the show and hide tasks for it. The four-argument
 * constructor creates a work handler on the given looper and a second one on the main looper, and
 * showDialog and hideDialog post their tasks to these two handlers. setChecked stores a new
 * checked value and, only while needUpdate is set, passes it to showDialog when mode is 1 or to
 * hideDialog otherwise. VersionManager fills the same fields with values from the server response.
 */
package com.ralvotro.angpai.manage;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.q0_2;

import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;

import handler.DelayedHideTask;
import handler.DelayedShowTask;
import handler.HandlerFactory;
import handler.WorkHandler;

import live.player.PlayerManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 应用更新弹框控制
 */
public final class DownloadDialogState {
    /**
     * Set to true by VersionManager when a newer version is found, and passed on as the second
     * argument by setChecked.
     */
    public boolean checked;
    /**
     * Gates setChecked: while false, a change to checked is stored but nothing is posted.
     */
    public boolean needUpdate;
    /**
     * The four-argument constructor puts a DownloadCallback or PlayerManager here; VersionManager
     * puts the response URL here instead.
     */
    public Object helper;       //下载地址
    public Object mainHandler;  //最新版本号
    public Object workHandler;   //下载文件描述信息

    /**
     * Both flags true posts one DelayedShowTask tagged 0 to the work handler. Otherwise a q0_2
     * task with code 11 is queued on the main handler 1000 ms later, and a DelayedHideTask goes to
     * the work handler. The casts need workHandler and mainHandler to hold WorkHandler objects.
     */
    public void showDialog(boolean versionNonNull, boolean countNonZero) {
        if (versionNonNull && countNonZero) {
            ((WorkHandler) workHandler).post(new DelayedShowTask(this, versionNonNull, countNonZero, 0));
        } else {
            // One flag object, handed to both tasks posted below.
            AtomicBoolean running = new AtomicBoolean(true);
            ((WorkHandler) mainHandler).handler.postDelayed(new q0_2(11, this, running), 1000);
            ((WorkHandler) workHandler).post(new DelayedHideTask(this, running, versionNonNull, countNonZero, 0));
        }
    }
    /**
     * Same scheduling as showDialog, but the tasks carry 1 and code 13 instead of 0 and 11.
     */
    public void hideDialog(boolean versionNonNull, boolean countNonZero) {
            if (versionNonNull && countNonZero) {
                ((WorkHandler) workHandler).post(new DelayedShowTask(this, versionNonNull, countNonZero, 1));
            } else {
                AtomicBoolean running = new AtomicBoolean(true);
                ((WorkHandler) mainHandler).handler.postDelayed(new q0_2(13, this, running), 1000);
                ((WorkHandler) workHandler).post(new DelayedHideTask(this, running, versionNonNull, countNonZero, 1));
            }

    }

    /**
     * An unchanged value does nothing. The first argument passed on is always true, so the new
     * value alone picks the branch. For example, mode 1, needUpdate true and checked going to
     * false gives showDialog(true, false), which takes the delayed path.
     */
    public void setChecked(boolean checked) {
        switch (mode) {
            case 1:
                if (this.checked != checked) {
                    this.checked = checked;
                    if (needUpdate) {
                        showDialog(true, checked);
                    }
                }
                return;
            default:
                if (this.checked != checked) {
                    this.checked = checked;
                    if (needUpdate) {
                        hideDialog(true, checked);
                    }
                }
                return;
        }
    }

    /**
     * 0 with the no-argument constructor; 1 routes setChecked to showDialog, and 2 makes the
     * constructor create a PlayerManager.
     */
    public final int mode;

    public DownloadDialogState() {
        mode = 0;
    }

    /**
     * Mode 2 stores a PlayerManager in helper, and any other mode a DownloadCallback. Both
     * branches create workHandler on the given looper and mainHandler on the main looper.
     */
    public DownloadDialogState(Context context, Looper looper, HandlerFactory factory, int i) {
        mode = i;
        switch (i) {
            default:
                helper = new DownloadCallback(context.getApplicationContext());
                workHandler = factory.createHandler(looper, null);
                mainHandler = factory.createHandler(Looper.getMainLooper(), null);
                return;
            case 2:

                PlayerManager manager = new PlayerManager(context.getApplicationContext());
                helper = manager;
                workHandler = factory.createHandler(looper, null);
                mainHandler = factory.createHandler(Looper.getMainLooper(), null);
        }
    }
}
