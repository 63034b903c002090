/*
 * Coordinates decoding on the main thread: it starts a DecodeThread, asks the camera for one
 * preview frame at a time and reacts to the messages that come back. The state field gates
 * requests: requestDecode runs only from SUCCESS and moves to PREVIEW, and CaptureActivity.onPause
 * sets DONE. An EAN-8 or EAN-13 result stops the preview, beeps or vibrates, disables scanning and
 * looks the code up; other formats get a throttled toast and scanning continues.
 */
package com.ralvotro.angpai.module.qr;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;

import callback.ViewfinderResultPointCallback;
import camera.CameraManager;
import decode.DecodeThread;

import com.lornelio.xbase.ui.other.CmToast;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ralvotro.angpai.base.dao.CommonApi;

public final class CaptureHandler extends Handler {
    public final CaptureActivity activity;
    public final DecodeThread decodeThread;
    public DecodeState state;
    public final CameraManager cameraManager;

    public CaptureHandler(CaptureActivity activity, CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;

        decodeThread = new DecodeThread(activity, new ViewfinderResultPointCallback(activity.viewfinderView));
        decodeThread.start();

        //开始扫描
        state = DecodeState.SUCCESS;
        cameraManager.startPreview();
        requestDecode();
    }

    public final void requestDecode() {
        // In PREVIEW a frame is already requested and in DONE the handler is shutting down, so
        // both do nothing.
        if (state == DecodeState.SUCCESS) {
            state = DecodeState.PREVIEW;
            //等待解码线程的 Handler 就绪
            try {
                // Blocks the calling thread until the decode thread has created the handler that
                // receives the frame.
                decodeThread.handlerInitLatch.await();
            } catch (InterruptedException ignored) {
            }
            cameraManager.requestPreviewFrame(decodeThread.handler);
        }
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 6:
                requestDecode();
                break;
            // Code 2 requests another frame whatever the current state is.
            case 2:
                state = DecodeState.PREVIEW;
                try {
                    decodeThread.handlerInitLatch.await();
                } catch (InterruptedException ignored) {
                }
                cameraManager.requestPreviewFrame(decodeThread.handler);
                break;
            case 3://成功
                state = DecodeState.SUCCESS;
                Result obj = (Result) message.obj;
                if (obj.getBarcodeFormat() != BarcodeFormat.EAN_8 && obj.getBarcodeFormat() != BarcodeFormat.EAN_13) {
                    //不是药品条形码，间隔提示后继续扫描
                    if (System.currentTimeMillis() - activity.lastToastTime > 1000L) {
                        CmToast.showLong(activity, "请扫描正确的药品条形码");
                        activity.lastToastTime = System.currentTimeMillis();
                    }
                    // Goes through the activity's handler, which is null after onPause, so no
                    // decode is requested once paused.
                    CaptureHandler handler = activity.captureHandler;
                    if (handler != null) {
                        handler.requestDecode();
                    }
                } else {
                    CameraManager manager = activity.cameraManager;
                    if (manager != null) {
                        manager.stopPreview();
                    }
                    //震动一下，提示扫描成功
                    BeepManager beepManager = activity.beepManager;
                    if (beepManager.playBeep) {
                        MediaPlayer player = beepManager.mediaPlayer;
                        if (player != null) {
                            player.start();
                        }
                    }
                    if (beepManager.vibrate) {
                        ((Vibrator) beepManager.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
                    }
                    //标识停止
                    activity.decodeEnabled = false;
                    activity.scanEnabled = false;
                    //开始进行条码查询
                    CommonApi.buildQueryCodeApi(obj.getText()).submit(new CaptureResultCallback(activity));
                }
                break;
        }
    }
}
