/*
 * Popup for entering a purchase quantity that follows a step when one is set. create stores the
 * starting value, step and listener, and initView rounds the value up to a multiple of step and
 * selects it. The plus and minus buttons change the text by one step. Confirm parses the text,
 * hands the number to the listener and hides the popup.
 */
package com.ralvotro.angpai.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.tools.ShopUtils;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

public class NumInputPop extends BaseXPopup implements View.OnClickListener {

    public OnNumberConfirmListener listener2;
    /**
     * Static, so every instance shares the view that the latest initView stored, and create writes
     * into whatever view is held at that moment.
     */
    public static EditText inputView;
    public double initialValue;
    public double step;

    public NumInputPop(Context context, int anInt) {
        super(context, anInt);
    }

    public static NumInputPop create(Activity context, double value, double step, OnNumberConfirmListener listener) {

        NumInputPop instance = new NumInputPop(context, 2);
        instance.listener2 = listener;
        instance.initialValue = value;
        instance.step = step;
        inputView.setText(ShopUtils.trimNumber(value));
        return instance;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Hides the soft keyboard tied to the shared input view after the popup closes.
        KeyboardUtils.hideSoftInput(context, inputView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_num_input;
    }

    @Override
    public final void initView() {
        inputView = findViewById(R.id.in_num);
        double rawValue = initialValue;
        String nextMultipleValue;
        // Rounds up through divide, ceil and multiply. For value 2.3 and step 0.5, 2.3 / 0.5 =
        // 4.6, ceil gives 5 and times 0.5 gives 2.5. A value already on a multiple, such as 3 with
        // step 0.5, stays at 3.
        if (this.step != 0) {
            // If ToastUtils throws IllegalAccessException, the field shows this "0".
            nextMultipleValue = "0";
            try {
                // 计算大于或等于 num 且为 stepValue 整数倍的最小浮点数
                nextMultipleValue = String.valueOf(ToastUtils.multiply(Math.ceil(ToastUtils.divide(1, initialValue, this.step)), this.step));
            } catch (IllegalAccessException e) {
            }
        } else {
            nextMultipleValue = String.valueOf(rawValue);
        }
        inputView.setText(nextMultipleValue);
        // Selecting the whole text lets the first keystroke replace the prefilled number.
        inputView.setSelection(0, inputView.getText().toString().length());
        findViewById(R.id.c_negativeButton).setOnClickListener(this);
        findViewById(R.id.c_positiveButton).setOnClickListener(this);
        findViewById(R.id.iv_btn_add).setOnClickListener(this);
        findViewById(R.id.iv_btn_mius).setOnClickListener(this);
    }


    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.c_negativeButton:
                hide();
                break;
            case R.id.c_positiveButton:
                String mNumberStr = inputView.getText().toString();
                // Empty or unparseable text shows a toast and returns before hide, which leaves
                // the popup open for another try.
                if (TextUtils.isEmpty(mNumberStr)) {
                    CmToast.showShort(context, "请输入购买数量");
                    return;
                }
                double mNumber = 0;
                try {
                    mNumber = Double.parseDouble(mNumberStr);
                } catch (Exception e) {
                    CmToast.showShort(context, "请输入购买数量");
                    return;
                }
                // The listener is optional, and without one confirm just closes the popup.
                if (listener2 != null) {
                    listener2.onNumberConfirmed(mNumber);
                }
                hide();
                break;
            case R.id.iv_btn_add:
                String mNumberStr2 = inputView.getText().toString();
                if (TextUtils.isEmpty(mNumberStr2)) {
                    inputView.setText(ShopUtils.trimNumber(step));
                } else {
                    double mNumber2 = 0;
                    try {
                        // Unparseable text keeps 0, so plus then shows just one step. For example,
                        // "3" with step 0.5 becomes 3.5.
                        mNumber2 = Double.parseDouble(mNumberStr2);
                    } catch (Exception e) {
                    }
                    inputView.setText(ShopUtils.trimNumber(mNumber2 + step));
                }
                com.fuiou.pay.lib.bank.activity.a_2.t(inputView);
                break;
            case R.id.iv_btn_mius:
                String mNumberStr3 = inputView.getText().toString();
                if (TextUtils.isEmpty(mNumberStr3)) {
                    // This branch skips trimNumber, so step 1.0 shows as "1.0".
                    inputView.setText(step + "");
                } else {
                    // Starts at 1, so unparseable text falls below 2 and snaps to step.
                    double mNumber3 = 1;
                    try {
                        mNumber3 = Double.parseDouble(mNumberStr3);
                    } catch (Exception e) {
                    }
                    // Values below 2 snap to step instead of being reduced. For example, "1.5"
                    // with step 0.5 gives 0.5, not 1.0. Values below step also snap to step. At 2
                    // or above, and at least step, one step is subtracted.
                    if (mNumber3 < 2 || mNumber3 < step) {
                        inputView.setText(ShopUtils.trimNumber(step));
                    } else {
                        inputView.setText(ShopUtils.trimNumber(mNumber3 - step));
                    }
                }
                com.fuiou.pay.lib.bank.activity.a_2.t(inputView);
                break;
            default:
        }
    }
}
