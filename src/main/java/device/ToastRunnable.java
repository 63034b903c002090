package device;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast when run on the main thread; kind 1 a short one, any other a long one.
 */
public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final int kind;

    public ToastRunnable(Context context, String message, int kind) {
        this.context = context;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(context.getApplicationContext(), message,
                kind == 1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
