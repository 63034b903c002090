/*
 * Payment support code. Static helpers talk to the shared callback held by PayFlowController, and
 * an instance serves as an HttpCallback. dismissLoading and showPayResult report back to that
 * payment flow, and startH5Pay launches the SDK's H5PayActivity from the flow's host activity.
 * When a download finishes, the instance saves the file into the gallery and shows a toast;
 * openPaymentApp opens a URL in an external app, or sends an error result.
 */
package com.ralvotro.angpai.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.ccb.ifpaysdk.activity.H5PayActivity;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.loading.LoadingView;
import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import app.device.ActionRunnable;
import payflow.PayFlowController;
import toast.ToastUtils;

/**
 * activity and filePath must be set before onFinish or openPaymentApp runs, and loadingView
 * before onFinish.
 */
public final class PaymentHelper implements HttpCallback {
    public String filePath;
    public Activity activity;
    public LoadingView loadingView;

    /**
     * Skipped when there is no host activity or it is finishing; otherwise the work goes through
     * runOnUiThread, so callers on a background thread may use it.
     */
    public static void dismissLoading() {
        DownloadCallback ctrl = PayFlowController.callback;
        Activity act = ctrl.getHostActivity();
        if (act == null || act.isFinishing()) return;

        act.runOnUiThread(new ActionRunnable(ctrl, 25));
    }

    /**
     * Loading is dismissed first, then the code and message are packed by
     * DownloadCallback.buildResult and sent through the same shared callback.
     */
    public static void showPayResult(String code, String message) {
        dismissLoading();
        DownloadCallback ctrl = PayFlowController.callback;
        ctrl.sendResult(DownloadCallback.buildResult(code, message));
    }

    /** Opens the bank's H5 pay page over the host of the payment in progress. */
    public static void startH5Pay() {
        Activity act = PayFlowController.callback.getHostActivity();
        act.startActivity(new Intent(act, H5PayActivity.class));
    }

    @Override
    public void onFinish() {
        Context context = this.activity;
        loadingView.hide();
        File file = new File(filePath);
        // Only the parent directory is created here; if the file itself cannot be opened,
        // insertImage throws FileNotFoundException and the failure toast shows.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        try {
            // The image is inserted with the app name as its title and an empty description; the
            // scan broadcast then registers the file at its own path too.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), context.getString(R.string.app_name), "");
            Uri fromFile = Uri.fromFile(file);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile));
            ToastUtils.show("保存成功");
        } catch (FileNotFoundException e) {
            ToastUtils.show("保存失败");
        }
    }

    /**
     * Progress, start and error events are ignored, and only onFinish acts on the download.
     */
    @Override
    public void onProgress2(int i, int i2) {
    }

    public void openPaymentApp(String str) {
        Activity currentActivity = this.activity;

        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            intent.addFlags(268435456);
            intent.addCategory("android.intent.category.DEFAULT");
            // An empty list means no installed app can open the URL, so a code -1 result asks the
            // user to check for the banking app instead of calling startActivity.
            List<ResolveInfo> queryIntentActivities = currentActivity.getPackageManager().queryIntentActivities(intent, 0);
            queryIntentActivities.isEmpty();
            if (!queryIntentActivities.isEmpty()) {
                dismissLoading();
                currentActivity.startActivity(intent);
            } else {
                showPayResult("-1", "请确认是否安装了建行手机银行APP。");
            }
        } catch (Exception e) {
            // Any exception while resolving or launching ends in a generic retry result, also with
            // code -1.
            showPayResult("-1", "支付失败，请重试。");
        }

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError() {
    }
}
