/*
 * Confirm-button handler for the quantity pop-up. Blank or non-numeric text gets a toast and the
 * pop-up stays open. Otherwise the amount goes to the pop-up's listener, rounded up to a multiple
 * of pop.step by InputNumWatcher.formatNumber, and then the pop-up is hidden.
 */
package app.inputnum;

import android.text.TextUtils;
import android.view.View;

import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.main.page_home.zone_all.pop.XInputNumPop;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * 输入框确认按钮点击监听器
 */
public final class InputNumConfirmListener extends SingleClickListener {
    public final XInputNumPop pop;

    public InputNumConfirmListener(XInputNumPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        String count = pop.inputView.getText().toString();
        if (TextUtils.isEmpty(count)) {
            CmToast.showShort(this.pop.context, "请输入购买数量");
            return;
        }
        double number;
        try {
            number = Double.parseDouble(count);
        } catch (Exception e) {
            CmToast.showShort(this.pop.context, "请输入购买数量");
            return;
        }
        // Result code 100 goes with the value, and the pop-up closes only after the callback
        // returns.
        pop.getListener().onCallback(100, InputNumWatcher.formatNumber(number, pop.step));
        pop.hide();
    }
}
