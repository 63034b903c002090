/*
 * Shows the review status of an order from its check_super code, together with the review remark
 * in check_mark. The view starts hidden, and each setData call decides afresh whether to show it.
 */
package com.ralvotro.angpai.module.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.common.OrderCommon;

public class YwyOrderShenpiView extends BaseXViewGroup {

    public TextView typeView;

    public TextView msgView;

    @Override
    public int getLayoutId() {
        return R.layout.view_osp_view;
    }

    @Override
    public final void iniView() {
        super.iniView();
        this.typeView = (TextView) findViewById(R.id.osp_type);
        this.msgView = (TextView) findViewById(R.id.osp_msg);
        setVisibility(8);
    }

    public void setData(OrderCommon orderCommon) {
        this.msgView.setText(orderCommon.getCheck_mark());
        // The remark line is hidden when check_mark is null or empty.
        this.msgView.setVisibility(TextUtils.isEmpty(orderCommon.getCheck_mark()) ? 8 : 0);
        // Hiding first means any code other than 0, 1 or 2 leaves the whole view hidden, even
        // after an earlier call showed it.
        setVisibility(8);
        int checkSuper = orderCommon.getCheck_super();
        // 0 shows "pending review", 1 shows "approved" and 2 shows "rejected". All three use
        // colour C8 and make the view visible.
        if (checkSuper != 0) {
            if (checkSuper != 1) {
                if (checkSuper == 2) {
                    this.typeView.setText("审核不通过");
                    this.typeView.setTextColor(getContext().getColor(R.color.C8));
                    setVisibility(0);
                    return;
                }
                return;
            }
            this.typeView.setText("审核通过");
            this.typeView.setTextColor(getContext().getColor(R.color.C8));
            setVisibility(0);
            return;
        }
        this.typeView.setText("待审核");
        this.typeView.setTextColor(getContext().getColor(R.color.C8));
        setVisibility(0);
    }

    public YwyOrderShenpiView(Context context) {
        super(context);
    }

    public YwyOrderShenpiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YwyOrderShenpiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
