package app.paydialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells the user why the bank payment page could not go on.
 */
public final class ErrorDialog extends AlertDialog {

    public ErrorDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> dismiss());
    }
}
