/*
 * Shows an order's refund: the amount, a fixed "refund successful" status and how the money was
 * returned. The whole view hides when there is no refund.
 */
package com.ralvotro.angpai.module.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.common.OrderRefound;
import com.ralvotro.angpai.tools.PriceFormatter;

public class OrderOutView extends BaseXViewGroup {

    public TextView amountView;

    public TextView statusView;

    public TextView methodView;

    @Override
    public int getLayoutId() {
        return R.layout.view_order_out;
    }

    @Override
    public final void iniView() {
        super.iniView();
        this.amountView = (TextView) findViewById(R.id.tv_refund_amount);
        this.statusView = (TextView) findViewById(R.id.tv_refund_status);
        this.methodView = (TextView) findViewById(R.id.tv_refund_method);
    }

    public void setData(OrderRefound refund) {
        // A null refund hides the view (GONE), and any refund makes it visible. setData relies on
        // iniView having assigned the three text views first.
        if (refund == null) {
            setVisibility(8);
            return;
        }
        setVisibility(0);
        this.amountView.setText(PriceFormatter.formatAmount(refund.getRefundAmount()));
        this.statusView.setText("退款成功");
        // An auditRefund of 1 shows "returned to balance". Any other value shows "returned via the
        // original payment route".
        this.methodView.setText(refund.getAuditRefund() == 1 ? "退回到余额" : "原路退回");
    }

    public OrderOutView(Context context) {
        super(context);
    }

    public OrderOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
