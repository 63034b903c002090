/*
 * Shows the chosen DiscInfo name and opens SureCouponPop over discountList on tap. setDiscountData
 * marks the entry whose id equals activityDiscount and shows its name. A pick in the popup stores
 * the new id and forwards the popup's action, together with that id, to the listener.
 */
package com.ralvotro.angpai.module.place.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.place_bean.DiscInfo;
import com.ralvotro.angpai.module.place.pop.SureCouponPop;

import java.util.List;

/**
 * 下单确认页「活动优惠」: 显示所选优惠活动, 点开可改选; 改选后通知监听者重新计算。
 * 没有可选活动时隐藏。
 */
public class SureYouhuiView extends BaseXViewGroup {
    /** 所选优惠活动 id, 提交与重新计算时带上 */
    public int activityDiscount;
    public List<DiscInfo> discountList;
    public TextView valueView;

    public SureYouhuiView(Context context) {
        super(context);
    }

    public SureYouhuiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_view_sure_row;
    }

    @Override
    public final void iniView() {
        super.iniView();
        ((TextView) findViewById(R.id.mod_row_title)).setText("活动优惠");
        valueView = findViewById(R.id.mod_row_value);
        findViewById(R.id.mod_row).setOnClickListener(v -> {
            SureCouponPop pop = new SureCouponPop(getContext(), discountList);
            pop.setOnViewChangeListener((action, args) -> {
                // The label is not changed here; it changes only when setDiscountData runs again.
                activityDiscount = ((DiscInfo) args[0]).id;
                getListener().onCallback(action, activityDiscount);
            });
            pop.show();
        });
        setVisibility(GONE);
    }

    public void setDiscountData(int activityDiscount, List<DiscInfo> list) {
        this.activityDiscount = activityDiscount;
        this.discountList = list;
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Stays as 请选择 when no id matches. For example, activityDiscount 12 shows the name of the
        // entry with id 12, and an id found in no entry keeps the prompt.
        valueView.setText("请选择");
        for (DiscInfo info : list) {
            info.select = info.id == activityDiscount ? 1 : 0;
            if (info.select == 1) {
                valueView.setText(info.name);
            }
        }
    }
}
