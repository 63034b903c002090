/*
 * Console card for placing orders for a customer; its text names the customer currently chosen.
 * When a customer is complete, a tap saves wz type 0, asks AppManager to finish MainActivity and
 * starts MainActivity again with type 2. Otherwise the tap opens ChooseUserActivity so a customer
 * can be picked first.
 */
package com.ralvotro.angpai.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.AppManager;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main_ywy.page_contxt.ChooseUserActivity;

import app.util2.AppUtils;

/**
 * 代客下单: shops for the chosen customer, or has one chosen first.
 */
public class ConShoppingMyView extends BaseXViewGroup {
    public TextView infoText;

    public ConShoppingMyView(Context context) {
        super(context);
    }

    public ConShoppingMyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_view_con_card;
    }

    @Override
    public final void iniView() {
        super.iniView();
        ((TextView) findViewById(R.id.pages_card_title)).setText("代客下单 >");
        infoText = findViewById(R.id.pages_card_text);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The completeness check runs at tap time, so a customer chosen after the card was drawn
        // is still used.
        setOnClickListener(v -> {
            if (AppUtils.Companion.isUserComplete()) {
                AppUtils.Companion.saveWzType(0);
                AppManager.getInstance().finishActivity(MainActivity.class);
                getContext().startActivity(new Intent(getContext(), MainActivity.class).putExtra("type", 2));
            } else {
                ChooseUserActivity.start(getContext());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-reads the chosen customer on each attach, so the text is current whenever the card is
        // attached and not only when it was built.
        refresh();
    }

    /** Shows the customer now chosen. */
    public void refresh() {
        // getUserBean().user_info.username is read only once isUserComplete is true; otherwise the
        // card prompts for a customer.
        infoText.setText(AppUtils.Companion.isUserComplete()
                ? "当前客户：" + AppUtils.Companion.getUserBean().user_info.username : "请先选择客户");
    }
}
