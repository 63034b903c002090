/*
 * Takes a starting quantity and a step, shows the quantity in an input set up for the keyboard,
 * and wires four buttons. Plus and minus go to InputNumStepListener with 0 and 1, OK goes to
 * InputNumConfirmListener, and cancel goes to ClickDispatcher. num and step pass through the base
 * constructor as an array and come back in iniCreateData, so both places must keep the same order.
 */
package com.ralvotro.angpai.main.page_home.zone_all.pop;

import android.content.Context;
import android.widget.EditText;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.tools.ShopUtils;

import app.inputnum.InputNumConfirmListener;
import app.inputnum.InputNumStepListener;

/**
 * Popup to type a buy quantity, in multiples of step. Confirming reports 100 with the quantity.
 */
public class XInputNumPop extends BaseXPopup {
    public EditText inputView;
    public double step;
    public double num;

    public XInputNumPop(Context context, double num, double step) {
        super(context, BASE_POP_CENTER, new Object[]{num, step});
    }

    @Override
    public void iniCreateData(Object... params) {
        super.iniCreateData(params);
        // The constructor's doubles arrive boxed, which is why these casts to Double hold.
        num = (Double) params[0];
        step = (Double) params[1];
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_pop_input_num;
    }

    @Override
    public void initView() {
        super.initView();
        inputView = findViewById(R.id.x_home_num_input);
        inputView.setText(ShopUtils.trimNumber(num));
        setKeyBoard(inputView);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.x_home_num_plus).setOnClickListener(new InputNumStepListener(this, 0));
        findViewById(R.id.x_home_num_minus).setOnClickListener(new InputNumStepListener(this, 1));
        findViewById(R.id.x_home_num_ok).setOnClickListener(new InputNumConfirmListener(this));
        findViewById(R.id.x_home_num_cancel).setOnClickListener(new ClickDispatcher(this, 22));
    }
}
