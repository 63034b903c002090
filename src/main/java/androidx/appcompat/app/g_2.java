package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralvotro.angpai.main.page_afront.FrameHeader;
import com.ralvotro.angpai.main.page_afront.start.StartActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder;
import com.ralvotro.angpai.tools.HttpCallback;

/**
 * Main-thread handler. Kind 3 runs the splash countdown of a FrameHeader: message 1 counts one
 * second off header.kind, message 2 (sent once it is 0) leaves the splash. Kind 4 hands a
 * download's events (1 start, 2 progress, 3 finish, 4 error) to the z0_2's HttpCallback in c.
 */
public class g_2 extends Handler {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        super(Looper.getMainLooper());
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 3) {
            FrameHeader header = (FrameHeader) target;
            if (msg.what == 1) {
                header.kind--;
            } else {
                ((StartActivity) ((AnimationBuilder) header.values).target).jumpToMain();
            }
            return;
        }
        HttpCallback callback = (HttpCallback) ((z0_2) target).c;
        switch (msg.what) {
            case 1:
                callback.onStart();
                break;
            case 2:
                callback.onProgress2(msg.arg1, msg.arg2);
                break;
            case 3:
                callback.onFinish();
                break;
            default:
                callback.onError();
                break;
        }
    }
}
