/*
 * Decodes barcodes on its own looper thread. Once handlerInitLatch opens, callers post DECODE
 * messages to handler, with the frame bytes in obj, the width in arg1 and the height in arg2. Each
 * frame is rotated upright, decoded by one reused reader, and the result is answered to
 * captureHandler.
 */
package decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.ralvotro.angpai.module.qr.CaptureActivity;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import camera.CameraManager;

/**
 * Decodes preview frames off the main thread. Its handler exists once handlerInitLatch opens; it
 * answers the scan screen's handler with 3 and the Result, or 2 when the frame held no code, and
 * quits on 5.
 */
public final class DecodeThread extends Thread {
    public final CaptureActivity activity;
    public final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    public Handler handler;
    private final MultiFormatReader reader = new MultiFormatReader();

    public DecodeThread(CaptureActivity activity, ResultPointCallback callback) {
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // With no format hint the reader tries every format it supports; points it finds go to the
        // callback.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback);
        reader.setHints(hints);
    }

    @Override
    public void run() {
        Looper.prepare();
        // The latch opens only after handler is assigned, so a thread past await sees it non-null.
        handler = new Handler(Looper.myLooper(), this::handleMessage);
        handlerInitLatch.countDown();
        Looper.loop();
    }

    private boolean handleMessage(Message message) {
        if (message.what == CameraManager.DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == 5) {
            // Quitting ends run() and the thread; any messages still queued are dropped.
            Looper.myLooper().quit();
        }
        return true;
    }

    // The camera delivers landscape frames; they are turned upright as the preview shows them.
    private void decode(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Turns the frame 90° clockwise; e.g. with width 4 and height 3, pixel (0,0) goes
                // to index 2, the top-right of the 3-wide result.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result result = null;
        try {
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ignored) {
            // no code in this frame
        } finally {
            // Runs whether or not a code was found, so no reader state carries into the next
            // frame.
            reader.reset();
        }
        Handler target = activity.captureHandler;
        if (target != null) {
            Message.obtain(target, result != null ? 3 : 2, result).sendToTarget();
        }
    }
}
