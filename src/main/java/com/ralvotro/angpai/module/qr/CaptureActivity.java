/*
 * Runs the barcode scanning screen: once the preview surface exists and camera permission is
 * granted, it opens the camera and hands frames to a CaptureHandler that drives decoding.
 * surfaceCreated and onResume both lead through checkCameraPermission to restartPreviewAndDecode,
 * whose work is gated by the decodeEnabled and scanEnabled flags that the handler,
 * CaptureResultCallback and resumeScan flip. onPause tears down in order: decoding, beep player,
 * then camera. A typed code from the manual entry screen arrives in onActivityResult and is looked
 * up like a scanned one.
 */
package com.ralvotro.angpai.module.qr;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import camera.CameraManager;
import app.click.ClickDispatcher;
import decode.DecodeThread;

import com.lornelio.xbase.dialog.DialogUI;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.PermissionTools;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.bean.common.ZxingConfig;
import com.ralvotro.angpai.module.qr.view.ViewfinderView;
import com.ralvotro.angpai.tools.StatusBarHelper;

import java.io.IOException;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    private static final String TAG = "CaptureActivity";
    /**
     * Request code for the manual entry screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_IN = 0xe;

    public CameraManager cameraManager;
    public CaptureHandler captureHandler;
    public ViewfinderView viewfinderView;
    public SurfaceView previewView;

    /**
     * True between surfaceCreated and surfaceDestroyed; the camera is only opened while it is set.
     */
    public boolean hasSurface = false;
    public BeepManager beepManager;
    public ZxingConfig zxingConfig;

    /**
     * When false, restartPreviewAndDecode opens the camera but starts no preview; scanEnabled
     * likewise stops decoding from being requested. Both are cleared when a barcode is accepted
     * and set again by resumeScan or a successful lookup.
     */
    public boolean decodeEnabled = true;
    public boolean scanEnabled = true;
    public SurfaceHolder surfaceHolder;

    @Override public final void onCreateUI(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持相机屏幕常亮
        StatusBarHelper immersionBar = getImmersionBar();
        immersionBar.navigationBarEnabled = false;
        immersionBar.keyboardEnabled = false;
        immersionBar.applyBarConfig();

        if (zxingConfig == null) {
            zxingConfig = new ZxingConfig();
            zxingConfig.setScanLineImg(R.drawable.icon_qr_scan_line);
        }

        setContentView(R.layout.activity_capture);
        previewView = findViewById(R.id.preview_view);
        previewView.setOnClickListener(this);
        viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setZxingConfig(zxingConfig);

        //界面控件
        View ivBack = findViewById(R.id.iv_btn_back);
        ivBack.setOnClickListener(this);
        View tvButton = findViewById(R.id.tv_btn_code);
        tvButton.setOnClickListener(this);
        //初始化 CameraManager
        cameraManager = new CameraManager(getApplication(), zxingConfig);
        cameraManager.spanView = findViewById(R.id.v_span);
        viewfinderView.setCameraManager(cameraManager);

        //获取 SurfaceView

        SurfaceHolder surfaceHolder = previewView.getHolder();

        // With the callback registered, surfaceCreated starts the camera once the surface exists.
        surfaceHolder.addCallback(this);
        hasSurface = false;

        beepManager = new BeepManager(this);
        beepManager.playBeep = zxingConfig.isPlayBeep();
        beepManager.vibrate = zxingConfig.isShake();
    }

    @Override public final void onDestroy() {
        if (viewfinderView != null) {
            ValueAnimator lightAnimator = viewfinderView.lightAnimator;
            if (lightAnimator != null) {
                lightAnimator.end();
                viewfinderView.lightAnimator.cancel();
                viewfinderView.lightAnimator = null;
            }
        }

        super.onDestroy();
    }

    @Override public final void onPause() {
        if (captureHandler != null) {
            CaptureHandler handler = captureHandler;
            // DONE turns any later requestDecode on this handler into a no-op, so no new frame is
            // requested during shutdown.
            handler.state = DecodeState.DONE;
            handler.cameraManager.stopPreview();
            DecodeThread decodeThread = handler.decodeThread;
            try {
                // The decode thread's handler may not exist yet; waiting on its latch gives the
                // quit message below a target.
                decodeThread.handlerInitLatch.await();
            } catch (InterruptedException ignored) {
            }
            //通知解码线程退出
            Message.obtain(decodeThread.handler, 5).sendToTarget();
            try {
                // Waits at most 500 ms for the decode thread to end, so pausing cannot block
                // indefinitely.
                decodeThread.join(500L);
            } catch (InterruptedException ignored) {
            }
            // Drops messages already posted to this handler, so a late result is not acted on
            // after the handler is discarded.
            handler.removeMessages(3);
            handler.removeMessages(2);
            captureHandler = null;
        }
        if (beepManager != null) {
            beepManager.close();
        }
        if (cameraManager != null) {
            //释放相机
            synchronized (cameraManager) {
                Camera camera = cameraManager.camera;
                if (camera != null) {
                    camera.release();
                    cameraManager.camera = null;
                }
            }
        }
        super.onPause();
    }

    @Override public final void onResume() {
        super.onResume();
        // Without a surface, surfaceCreated starts the camera later instead.
        if (hasSurface) {
            checkCameraPermission();
        }
        BeepManager beep = beepManager;
        // Locks the same object as BeepManager.close and onError, so the player is rebuilt only if
        // it is still missing.
        synchronized (beep) {
            if (beep.mediaPlayer == null) {
                beep.onResume();
            }
        }
    }

    public final void checkCameraPermission() {//有权限就打开相机，没有则提示去授权
        String[] permissions = new String[]{"android.permission.CAMERA"};
        if (PermissionTools.hasPermission(this, permissions)) {
            restartPreviewAndDecode();
        } else {
            new XXPopup(this, PermissionTools.CAMERA, "去授权", "退出",
                    new com.permissionx.guolindev.request.c_2(2, this, permissions),
                    new ClickDispatcher(this, 20)
            ).show();
        }
    }

    /**
     * 重新开启预览功能
     */
    public final void restartPreviewAndDecode() {
        if (hasSurface) {
            SurfaceHolder sh = surfaceHolder;
            if (null != sh) {
                // If opening the camera throws IOException, a dialog is shown whose buttons finish
                // the activity.
                try {
                    cameraManager.openDriver(sh);
                    if (decodeEnabled) {
                        cameraManager.startPreview();
                    }
                    if (scanEnabled) {
                        // An existing handler requests a decode only if its last result was a
                        // success; a new handler starts the preview and the first decode itself.
                        if (captureHandler != null) {
                            captureHandler.requestDecode();
                        } else {
                            captureHandler = new CaptureHandler(this, cameraManager);
                        }
                    }
                    if (viewfinderView != null) {
                        viewfinderView.invalidate();
                    }
                } catch (IOException ioe) {
                    Log.e(TAG, "resetPreviewAndDecode: ", ioe);
                    DialogUI.createHintOne(this, "相机打开失败,请检查相机是否被占用或没有相机权限",
                            "确定", new FinishOnClickListener(this));
                }
            }
        }
    }

    /**
     * Re-enables both flags before restarting, because an accepted scan clears both and opening
     * manual entry clears scanEnabled.
     */
    public final void resumeScan() {
        decodeEnabled = true;
        scanEnabled = true;
        restartPreviewAndDecode();
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IN) {
            // 19 is the result InCodeActivity sets together with a code extra; any other result,
            // including 18 from its back button or a cancelled return, resumes scanning.
            if (resultCode == 19) {//直接输入解析的结果返回
                CommonApi.buildQueryCodeApi(data.getStringExtra("code")).submit(new CaptureResultCallback(this));
            } else {
                resumeScan();
            }
        }
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_btn_code) {//条形码搜索 手动输入条形码解析
            // Stops new decodes while manual entry is in front; onActivityResult later resumes
            // scanning or looks up the typed code.
            scanEnabled = false;
            startActivityForResult(new Intent(this, InCodeActivity.class), REQUEST_CODE_IN);
        } else if (id == R.id.iv_btn_back) {
            finish();
        }
    }

    @Override public final void surfaceCreated(SurfaceHolder holder) {
        // Guarded so a repeated creation callback does not start the camera twice.
        if (!hasSurface) {
            surfaceHolder = holder;
            hasSurface = true;
            checkCameraPermission();
        }
    }

    @Override public final void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        surfaceHolder = null;
    }

    @Override public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }


    /**
     * Time of the last wrong-barcode toast, used by CaptureHandler to show it at most once per
     * second.
     */
    public long lastToastTime;

}
