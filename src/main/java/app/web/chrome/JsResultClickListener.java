/*
 * Dialog button listener that confirms a stored JsResult, releasing the JavaScript dialog waiting
 * on it; mode is kept per instance and each branch confirms.
 */
package app.web.chrome;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final JsResult result;

    public JsResultClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogOrString, int type) {
        switch (mode) {
            case 0:
                result.confirm();
                break;
            default:
                result.confirm();
                break;
        }
    }

}
