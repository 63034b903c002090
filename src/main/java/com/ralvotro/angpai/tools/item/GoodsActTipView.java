/*
 * Builds a reminder about minimum purchase quantity and purchase limits from a Goods and shows it
 * in tipText. The minimum quantity goes first, then any flash-sale, new-user and special-price
 * limits joined into one clause. The whole view is shown only when at least one part applies, and
 * is hidden otherwise. The setters for line visibility and padding act on views found in iniView
 * and do nothing before those exist.
 */
package com.ralvotro.angpai.tools.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.goods.Goods;

import app.util.AppUtils;
import toast.StringUtils;

/**
 * 商品活动提示信息 , 如起步量, 限购
 */
public class GoodsActTipView extends BaseXViewGroup {

    public TextView tipText;
    public View containerView;
    public View lineView;

    /**
     * Whole values print without a decimal part: 3.0 gives "3", while 2.5 gives "2.5" through
     * string concatenation.
     */
    public static String formatNumber(double number) {
        long longValue = (long) number;
        if (number == longValue) {
            return String.format("%d", longValue);
        }
        return "" + number;
    }

    public GoodsActTipView(@NonNull Context context) {
        super(context);
    }

    public GoodsActTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsActTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        tipText = findViewById(R.id.tv_tip);
        containerView = findViewById(R.id.fl_container);
        lineView = findViewById(R.id.v_line);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_act_tip;
    }

    public void setData(Goods goods) {
        // A null goods hides the view and leaves the previous tip text in place.
        if (goods == null) {
            this.setVisibility(GONE);
            return;
        }
        StringBuilder sb = new StringBuilder();

        // 起购量
        if (goods.getPromotionInfo() != null && goods.getPromotionInfo().getQg_number() > 1) {
            // This sentence appears only for a minimum above 1; a minimum of 0 or 1 adds nothing.
            sb.append("起购量").append(formatNumber(goods.getPromotionInfo().getQg_number())).append("，少于起购量将按原价结算。");
        }
        // 最大购买量
        boolean hasMaxLimit = false;
        // Limits are gathered apart from sb so that the trailing separator can be trimmed before
        // the shared suffix is added.
        StringBuilder sb1 = new StringBuilder();
        if (goods.getPromotionMaximumFlash() > 0) {
            sb1.append("秒杀限购").append(formatNumber(goods.getPromotionMaximumFlash())).append("，");
            hasMaxLimit = true;
        }
        if (goods.getPromotionMaximumNew() > 0) {
            sb1.append("新人特价限购").append(formatNumber(goods.getPromotionMaximumNew())).append("，");
            hasMaxLimit = true;
        }

        if (goods.getPromotionMaximum() > 0) {
            sb1.append("特价限购").append(formatNumber(goods.getPromotionMaximum())).append("，");
            hasMaxLimit = true;
        }

        if (hasMaxLimit) {
            // 去掉最后一个逗号
            String str = sb1.toString();
            // Each limit ends in a full-width comma. After the last one is trimmed, a flash limit
            // of 5 and a special limit of 10 read "秒杀限购5，特价限购10", and the suffix follows.
            if (str.endsWith("，")) {
                str = a_2.h(1, 0, str);
            }
            sb.append(str).append("，超出部分按原价结算。");
        }

        // With no minimum above 1 and no positive limit, sb is empty and the view is hidden.
        if (sb.length() > 0) {
            String info = "温馨提示：" + sb.toString();
            tipText.setText(StringUtils.toStyledText(info));
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }

    }

    /**
     * 设置底部分隔线的显隐
     */
    public void setLineVisible(boolean visible) {
        // Before iniView runs lineView is null, and the call does nothing.
        if (lineView != null) {
            lineView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 设置提示文本与边框线之间的内边距（单位 dp）
     */
    public void setTipPadding(int paddingDp) {
        // The dp value is converted to pixels once and applied to all four sides of the container.
        int paddingPx = AppUtils.pxFromDip(paddingDp);
        if (containerView != null) {
            containerView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        }
    }
}
