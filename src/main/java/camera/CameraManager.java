package camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;

import com.ralvotro.angpai.bean.common.ZxingConfig;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the scan screen, shown upright on the preview surface; hands single preview
 * frames to the decoder.
 */
public final class CameraManager {
    /** Message to the decoder carrying one frame: obj the NV21 data, arg1 width, arg2 height. */
    public static final int DECODE = 1;

    public final Context context;
    public final ZxingConfig config;
    public Camera camera;
    /** The view marking the scan window on screen. */
    public View spanView;
    private boolean previewing;

    public CameraManager(Context context, ZxingConfig config) {
        this.context = context;
        this.config = config;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                throw new IOException(e);
            }
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as a DECODE message.
     */
    public synchronized void requestPreviewFrame(Handler handler) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(DECODE, size.width, size.height, data).sendToTarget();
            });
        }
    }
}
