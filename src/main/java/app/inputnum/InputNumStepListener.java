/*
 * Plus and minus handler for the quantity pop-up's field. Direction 0 adds pop.step to the typed
 * number, and any other direction subtracts it, never going below one step. Both paths write the
 * result through ShopUtils.trimNumber and then move the cursor to the end.
 */
package app.inputnum;

import android.text.TextUtils;
import android.view.View;

import com.ralvotro.angpai.main.page_home.zone_all.pop.XInputNumPop;
import com.ralvotro.angpai.tools.ShopUtils;

/**
 * 输入框数量步长监听器
 */
public final class InputNumStepListener implements View.OnClickListener {
    public final int direction;
    public final XInputNumPop pop;

    public InputNumStepListener(XInputNumPop pop, int direction) {
        this.direction = direction;
        this.pop = pop;
    }

    @Override
    public final void onClick(View v) {
        switch (this.direction) {
            case 0:
                // Starts at 0, so text that fails to parse counts as zero and the increment gives
                // exactly one step.
                double num = 0.0d;
                String count = pop.inputView.getText().toString();
                if (TextUtils.isEmpty(count)) {
                    pop.inputView.setText(ShopUtils.trimNumber(pop.step));
                } else {
                    try {
                        num = Double.parseDouble(count);
                    } catch (Exception e) {
                    }
                    pop.inputView.setText(ShopUtils.trimNumber(num + pop.step));
                }
                // Places the cursor after the last character so further typing appends.
                pop.inputView.setSelection(pop.inputView.getText().length());
                return;
            default:
                // Starts at 1, so unparsable text counts as 1; with step 1 that gives 0, which the
                // check below raises to 1.
                num = 1.0d;
                String count2 = pop.inputView.getText().toString();
                if (TextUtils.isEmpty(count2)) {
                    // An empty field shows one step, trimmed like the other paths.
                    pop.inputView.setText(ShopUtils.trimNumber(pop.step));
                } else {
                    try {
                        num = Double.parseDouble(count2);
                    } catch (Exception e2) {
                    }
                    // Floor at one step: with step 0.5, text "2" gives 1.5, while "0.8" gives 0.3,
                    // which is below 0.5 and becomes 0.5.
                    if (num - pop.step < pop.step) {
                        pop.inputView.setText(ShopUtils.trimNumber(pop.step));
                    } else {
                        pop.inputView.setText(ShopUtils.trimNumber(num - pop.step));
                    }
                }
                pop.inputView.setSelection(pop.inputView.getText().length());
                return;
        }
    }
}
