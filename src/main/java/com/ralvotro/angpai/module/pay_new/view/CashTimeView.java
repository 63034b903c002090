/*
 * Shows the amount to pay for an order. It also shows a countdown to the order's cancel time when
 * that time is set, the payment method is neither 2 nor 4, and the user is not a salesman. The
 * countdown row starts hidden in iniView and only setData shows it. Any exception while filling
 * the view is logged, leaving the view partly updated.
 */
package com.ralvotro.angpai.module.pay_new.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewLoadingGroup;
import com.ralvotro.angpai.base.xxbase.XXTimerView;
import com.ralvotro.angpai.bean.common.OrderCommon;
import com.ralvotro.angpai.tools.DateUtils;
import com.ralvotro.angpai.tools.PriceFormatter;

import app.util2.AppUtils;

public class CashTimeView extends BaseXViewLoadingGroup {

    public TextView priceText;
    public LinearLayout timeLayout;
    public XXTimerView timer;

    public CashTimeView(Context context) {
        super(context);
    }

    public CashTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cash_time;
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeLayout = findViewById(R.id.osur_time_lyout);
        timer = findViewById(R.id.osur_time_view);
        priceText = findViewById(R.id.osur_price);
        // Hidden by default, so orders with no deadline never show an empty timer.
        timeLayout.setVisibility(GONE);
    }

    public void setData(OrderCommon info) {
        if (info == null) return;
        try {
            //是否显示最后支付时间
            boolean isShowTimer = !TextUtils.isEmpty(info.getCancelTime())
                    && info.getPaymentMethod() != 2
                    && info.getPaymentMethod() != 4
                    && !AppUtils.isSalesman();
            timeLayout.setVisibility(isShowTimer ? View.VISIBLE : View.GONE);
            //时间
            if (isShowTimer) {
                //服务器取消时间
                final String timeStr = info.getCancelTime();
                // The server time is read with the pattern yyyy-MM-dd HH:mm:ss; if parsing throws,
                // the catch below also skips the price update.
                long endTime = DateUtils.parseTime(timeStr, "yyyy-MM-dd HH:mm:ss");
                timer.setEndTime(endTime);
                // The row is handed to the timer along with the end time.
                timer.setEndView(timeLayout);
            }
            //金额
            if (info.getPaymentMethod() == 2) {//余额
                // Method 2 shows the account amount; every other method, 4 included, shows the
                // payable amount, both formatted by PriceFormatter.
                priceText.setText(PriceFormatter.formatPrice(info.getAccountAmount()));
            } else {
                priceText.setText(PriceFormatter.formatPrice(info.getPayableAmount()));
            }
        } catch (Exception e) {
            // Exceptions are logged instead of rethrown, so a bad order does not crash the screen.
            LogUtils.e(e);
        }
    }
}
