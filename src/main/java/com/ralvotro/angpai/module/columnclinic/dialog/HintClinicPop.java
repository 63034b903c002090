/*
 * A centred notice with a single button. The message travels through the base popup's params into
 * the message field. initView then hides the title and the cancel button and shows the message
 * with a "知道了" button.
 */
package com.ralvotro.angpai.module.columnclinic.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

import app.click.ClickDispatcher;

/**
 * 诊所专区提示: 显示一条说明, "知道了"以 1 通知监听者并关闭。
 */
public class HintClinicPop extends BaseXPopup {
    public String message;

    public HintClinicPop(Context context, String message) {
        super(context, BASE_POP_CENTER, new Object[]{message});
    }

    @Override
    public void iniCreateData(Object... params) {
        super.iniCreateData(params);
        // initView reads message, so this must run first; params[0] is the message given to the
        // constructor.
        message = (String) params[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_xx_popup;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.base_pop_title).setVisibility(View.GONE);
        findViewById(R.id.base_pop_cancel).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_pop_msg)).setText(message);
        TextView ok = findViewById(R.id.base_pop_ok);
        ok.setText("知道了");
        ok.setOnClickListener(new ClickDispatcher(this, 0));
    }
}
