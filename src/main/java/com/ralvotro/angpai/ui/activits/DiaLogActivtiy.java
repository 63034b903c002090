/*
 * Shows an update prompt built from the shared update state in VersionManager.instance and
 * prepares a download task for it. onCreate reads updateState and closes at once when it is
 * missing or not checked. Otherwise it fills the title, message and button text and builds an
 * UpdateTaskState that holds this activity. Both buttons go through DialogClickListener, built
 * with a code of 0 or 1. The back key either closes the dialog or, when the state demands an
 * update, exits the app and opens the home screen.
 */
package com.ralvotro.angpai.ui.activits;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.AppManager;
import com.ralvotro.angpai.manage.DownloadDialogState;
import com.ralvotro.angpai.manage.UpdateTaskState;
import com.ralvotro.angpai.manage.VersionManager;

public class DiaLogActivtiy extends Activity {

    public static final int defaultCode = 0;
    public View rootView;
    public LinearLayout exitLayout;
    public ProgressBar progressBar;
    public TextView updateButton;
    public TextView titleView;
    public TextView updateContentView;
    public DownloadDialogState updateInfo;
    public UpdateTaskState downloader;

    public DiaLogActivtiy() {
        super();
    }

    @Override
    public void finish() {
        // Hides the root view before finishing so its content disappears at once. rootView is
        // assigned before the early finish() in onCreate, so it is also set on that path.
        rootView.setVisibility(View.GONE);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.actvitiy_up_dialog);
        rootView = findViewById(R.id.root_view);

        exitLayout = findViewById(R.id.exit_lyout);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.title);
        updateContentView = findViewById(R.id.update_content);
        ImageView exitButton = findViewById(R.id.btn_exit);
        updateButton = findViewById(R.id.btn_update);
        updateInfo = VersionManager.instance.updateState;
        // Without a checked update state there is nothing to show, so the activity closes; the
        // click listeners below are still attached on that path.
        if (updateInfo == null || !updateInfo.checked) {
            finish();
        } else {
            // 没有更新内容时隐藏退出按钮
            if (TextUtils.isEmpty((String) updateInfo.workHandler)) {
                titleView.setText("更新提示");
                updateContentView.setText("您的当前版本已过期，请您立即更新!");
                // INVISIBLE keeps the exit area's space in the layout while hiding it, so an empty
                // message leaves only the update action usable.
                exitLayout.setVisibility(View.INVISIBLE);
                updateButton.setText("立即更新");
            } else {
                titleView.setText("更新提示");
                updateContentView.setText((String) updateInfo.workHandler);
                exitLayout.setVisibility(View.VISIBLE);
                updateButton.setText("立即更新");
            }
            String downloadUrl = (String) updateInfo.helper;
            // The task downloads into this app's own external files directory named down.
            String path = getExternalFilesDir("down").getPath();
            UpdateTaskState task = new UpdateTaskState();
            task.type = 0;
            // The Handler is created in onCreate, which runs on the main thread, so it is bound to
            // the main Looper.
            task.handler = new Handler();
            task.dialog = this;
            task.url = downloadUrl;
            task.path = path;
            downloader = task;
            // 2: 已下载, 1: 下载中
            if (downloader.type == 2) {
                updateButton.setText("立即安装");
            } else if (downloader.type == 1) {
                updateButton.setText("下载中..");
            } else {
                updateButton.setText("立即更新");
            }
        }

        // Both buttons use the same DialogClickListener type, each given this activity and a code:
        // 0 for exit, 1 for update.
        findViewById(R.id.btn_exit).setOnClickListener(new DialogClickListener(this, 0));
        findViewById(R.id.btn_update).setOnClickListener(new DialogClickListener(this, 1));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For a mandatory update, back closes this dialog, runs AppManager's AppExit, then
            // starts the launcher home screen via ACTION_MAIN with CATEGORY_HOME; otherwise the
            // dialog just closes.
            if (updateInfo.needUpdate) {
                finish();
                AppManager.getInstance().AppExit();
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
            } else {
                System.currentTimeMillis();
                finish();
            }
            // Returning true consumes the back key, so the default Activity back handling does not
            // also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
