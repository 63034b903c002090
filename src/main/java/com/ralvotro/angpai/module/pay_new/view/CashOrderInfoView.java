/*
 * Shows an order's number, address, consignee and phone on the cash payment screen. It also shows
 * a success banner for payment methods 4 and 2, and a payment-deadline tip with the time in red.
 * setData, setPaySuccess and setPayTip use views bound in iniView, so they must run after it;
 * setData does nothing for a null order.
 */
package com.ralvotro.angpai.module.pay_new.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewLoadingGroup;
import com.ralvotro.angpai.bean.common.OrderCommon;

public class CashOrderInfoView extends BaseXViewLoadingGroup {

    public TextView orderNumberText, addressText, consigneeText, phoneText;
    public TextView payTitleText, payTipText;
    public View paySuccessLayout;

    public CashOrderInfoView(Context context) {
        super(context);
    }

    public CashOrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashOrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cash_order_info;
    }

    @Override
    public final void iniView() {
        super.iniView();
        // These fields are null until this runs, so calling the setters earlier throws
        // NullPointerException.
        paySuccessLayout = findViewById(R.id.ll_pay_success);
        payTitleText = findViewById(R.id.tv_pay_title);
        payTipText = findViewById(R.id.tv_pay_tip);

        orderNumberText = findViewById(R.id.tv_order_number);
        addressText = findViewById(R.id.tv_order_address);
        consigneeText = findViewById(R.id.tv_order_name);
        phoneText = findViewById(R.id.tv_order_phone);
    }

    public void setData(OrderCommon info) {
        if (info == null) return;
        //数据
        orderNumberText.setText(info.getOrderNumber());
        // Null or empty values are shown as blank text.
        addressText.setText(TextUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
        consigneeText.setText(TextUtils.isEmpty(info.getConsignee()) ? "" : info.getConsignee());
        phoneText.setText(TextUtils.isEmpty(info.getMobile()) ? "" : info.getMobile());
        //标题
        if (info.getPaymentMethod() == 4) {
            setPaySuccess("账期支付成功");
        } else if (info.getPaymentMethod() == 2) {
            setPaySuccess("余额支付成功");
        } else {
            // Any other payment method hides the banner, so reusing the view for another order
            // clears an earlier success title.
            paySuccessLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows the banner and sets its title; nothing here hides it again.
     */
    public void setPaySuccess(String title) {
        paySuccessLayout.setVisibility(VISIBLE);
        payTitleText.setText(title);
    }

    public void setPayTip(String time) {
        String allStr = "下单后请在" + time + "内完成付款";
        SpannableString styledText = new SpannableString(allStr);
        // indexOf finds the first occurrence of time: for time "30分钟", the 5-character prefix
        // gives startIndex 5 and endIndex 9, so only those four characters turn red. A null time
        // throws here.
        int startIndex = allStr.indexOf(time);
        int endIndex = startIndex + time.length();
        if (startIndex != -1) {
            styledText.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        payTipText.setText(styledText);
    }
}
