package app.inputnum;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.permission.DeferredTask;

import toast.ToastUtils;

import com.ralvotro.angpai.tools.ShopUtils;

/**
 * 输入框监听器
 */
public final class InputNumWatcher implements TextWatcher {
    public EditText input;
    public Handler handler;
    public DeferredTask delayedTask;
    public double step;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String str = s.toString();
        // Debounce: each edit cancels the pending task and posts it again, so it runs 500 ms after
        // the last edit. Blank text cancels a pending task without posting a new one.
        handler.removeCallbacks(delayedTask);
        if (str.trim().length() > 0) {
            String text = s.toString();
            delayedTask.payload = text;
            handler.postDelayed(delayedTask, 500);
        }
    }

    public final void reformat(String text) {
        // Text that does not parse is treated as 1.
        double number = 1.0d;
        try {
            number = Double.parseDouble(text);
        } catch (Exception e) {
        }
        String format = formatNumber(number, step);
        // The listener is detached while the text is replaced. Otherwise setText would fire
        // afterTextChanged and schedule another reformat.
        input.removeTextChangedListener(this);
        input.setText(ShopUtils.trimTrailingZeros(format));
        input.setSelection(input.getText().length());
        input.addTextChangedListener(this);
    }

    // Rounds the number up to the next multiple of step
    public static String formatNumber(double number, double step) {
        // With a zero step the number is returned unrounded, which avoids dividing by zero.
        if (step == 0.0d) {
            return String.valueOf(number);
        }
        String value = "0";
        try {
            // With number 7 and step 3, the ceiling 3 times 3 gives 9. If the call throws, the
            // result stays "0".
            value = String.valueOf(ToastUtils.multiply(Math.ceil(ToastUtils.divide(1, number, step)), step));
        } catch (IllegalAccessException e) {
        }
        return ShopUtils.trimTrailingZeros(value);
    }
}
