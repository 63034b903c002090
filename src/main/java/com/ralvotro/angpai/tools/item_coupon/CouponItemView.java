/*
 * Coupon list item that fills its inflated layout from a CouponItem and a separately set state
 * string. Call setState before setData, because setData branches on the current state. States "1"
 * and "-1" show a status icon and grey the whole view, and "0" shows the plain coupon. Any other
 * state shows a received icon, a receive button or a greyed view, depending on the item's receive
 * fields. A countdown to the receive window's start or end appears only when the state is neither
 * "1" nor "-1". The action area is visible only while the button or the countdown is visible.
 */
package com.ralvotro.angpai.tools.item_coupon;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.device.DeviceUtils;
import app.live.task.LiveTaskRunnable;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evil.rlayout.RoundTextView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.XXTimerView;
import com.ralvotro.angpai.bean.min_bean.CouponItem;
import com.ralvotro.angpai.tools.DateUtils;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.ShopUtils;

import coupon.CouponReceiveClickListener;

public class CouponItemView extends BaseXViewGroup {
    public RoundTextView        receiveButton;
    /**
     * The default "0" adds no status icon, no receive button and no grey effect.
     */
    public String               state = "0";
    public LinearLayout         allLayout;
    public TextView             dateView;
    public TextView             moneyView;
    public TextView             titleView;
    public TextView             descView;
    public TextView             thresholdView;
    public FrameLayout          couponLayout;
    public FrameLayout          topLayout;
    public LinearLayout         timelyLayout;
    public ImageView            typeImage;
    public TextView             timeTipView;
    public XXTimerView          timer;
    public CouponEdgeView       edgeView;

    public CouponItemView(Context context) {
        super(context);
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Views are looked up once. Optional ones are null-checked later, but topLayout is used
     * directly here, and setData uses the title, money, description, threshold and date views
     * without checks, so the layout must contain them.
     */
    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        this.allLayout      = findViewById(R.id.ll_all);
        this.topLayout      = findViewById(R.id.ll_top);
        this.titleView      = findViewById(R.id.tv_coupon_title);
        this.moneyView      = findViewById(R.id.tv_coupon_money);
        this.thresholdView  = findViewById(R.id.tv_coupon_threshold);
        this.dateView       = findViewById(R.id.tv_coupon_date);
        this.couponLayout   = findViewById(R.id.rl_coupon_lyout);
        this.descView       = findViewById(R.id.tv_coupon_desc);
        this.typeImage      = findViewById(R.id.iv_coupon_type_img);
        this.receiveButton  = findViewById(R.id.tv_coupon_receive);
        this.timelyLayout   = findViewById(R.id.tv_coupon_timelyt);
        this.timeTipView    = findViewById(R.id.tv_coupon_time_tip);
        this.timer          = findViewById(R.id.view_xx_time);
        this.edgeView       = findViewById(R.id.view_coupon_edge);

        if (this.timer != null) {
            this.timer.setType(2);
        }
        // The header background is a fixed left-to-right orange gradient.
        this.topLayout.setBackground(DeviceUtils.createLeftRightGradient("#FF9544","#FA7D1D"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_new;
    }

    public void setData(CouponItem ev) {
        // A null item leaves every view as the previous bind left it.
        if (ev == null) return;

        this.titleView.setText(ev.getName());
        this.moneyView.setText( ShopUtils.trimTrailingZeros(PriceFormatter.priceFormat.format( ev.getDenomination())) );
        this.descView.setText(ev.getDescription());

        final double condition = ev.getUseCondition();

        // The threshold row hides for conditions of 0.01 or less, though its "spend X yuan to use"
        // text is still set.
        this.thresholdView.setVisibility(condition > 0.01 ? View.VISIBLE : View.GONE);
        this.thresholdView.setText("满" + ShopUtils.trimNumber( ev.getUseCondition() ) + "元可用");

        String start = ev.getUseStartDate();
        String end   = ev.getUseEndDate();

        // When start and end are the same non-empty date, a single "use time" line is shown.
        // Otherwise a "valid from start to end" range is shown.
        if (!TextUtils.isEmpty(start) && start.equals(end)) {
            this.dateView.setText("使用时间：" + start);
        } else {
            this.dateView.setText("有效期：" + start + "至" + end);
        }

        // Grey effect, receive button and status icon are reset first, so a later setData on the
        // same view does not keep the previous coupon's look.
        this.setWholeViewGray(false);
        if (this.receiveButton != null) {
            this.receiveButton.setVisibility(View.GONE);
        }
        if (this.typeImage != null) {
            this.typeImage.setVisibility(GONE);
        }

        switch (this.state) {
            case "1":
                setStatusIcon(R.drawable.icon_means_coupon_status_user);
                this.setWholeViewGray(true);
                break;
            case "-1":
                setStatusIcon(R.drawable.icon_means_coupon_status_out);
                this.setWholeViewGray(true);
                break;
            case "0":
                break;
            default:
                // For any other state: receive == 1 shows the received icon. Otherwise
                // receiveStatus 0 shows the receive button, -1 greys the view, and other statuses
                // show neither.
                if (ev.getReceive() == 1){
                    setStatusIcon(R.drawable.icon_coupon_ylq);
                } else {
                    if (ev.getReceiveStatus() == 0) {
                        setupReceiveButton(ev);
                    } else if (ev.getReceiveStatus() == -1) {
                        this.setWholeViewGray(true);
                    }
                }
                break;
        }

        if ( this.timer != null && this.timelyLayout != null ){

            if ( !"1".equals(this.state) && !"-1".equals(this.state) ){
                long currentTimeMillis = System.currentTimeMillis();
                String startTime = ev.getReceiveStartDate();
                String endTime = ev.getReceiveEndDate();
                if (TextUtils.isEmpty(endTime)) {
                    this.timelyLayout.setVisibility(View.GONE);
                } else {
                    // 补充时分秒部分，确保时间包含完整信息
                    if (!TextUtils.isEmpty(startTime) && startTime.length() <= 10) {
                        // 仅日期部分，补充00:00:00
                        startTime = startTime + " 00:00:00";
                    }
                    // A value of at most 10 characters is treated as date-only. The start gets
                    // 00:00:00 and the end gets 23:59:59, so the whole end day counts before
                    // parsing.
                    if (endTime.length() <= 10) {
                        // 仅日期部分，补充23:59:59
                        endTime = endTime + " 23:59:59";
                    }
                    // An empty start counts as 0, meaning already started. A start still in the
                    // future shows "time left until start" and counts down to startMillis.
                    // Otherwise the row shows "time left until end" and counts down to endMillis.
                    // A window already ended hides the row.
                    long startMillis = TextUtils.isEmpty(startTime) ? 0L : DateUtils.parseTime(startTime, "yyyy-MM-dd HH:mm:ss");
                    long endMillis = DateUtils.parseTime(endTime, "yyyy-MM-dd HH:mm:ss");

                    if (endMillis < currentTimeMillis) {
                        // 结束时间小于当前时间，直接隐藏
                        timelyLayout.setVisibility(View.GONE);
                    } else {
                        // 结束时间大于当前时间，判断开始时间
                        if (startMillis > currentTimeMillis) {
                            // 开始时间大于当前时间，显示距离开始剩余
                            timeTipView.setText("距离开始剩余");
                            timer.setEndTime(startMillis);
                        } else {
                            // 开始时间小于当前时间，显示距离结束剩余
                            timeTipView.setText("距离结束剩余");
                            timer.setEndTime(endMillis);
                        }
                        timelyLayout.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                // For used or expired states, the countdown row hides and the timer is stopped.
                this.timelyLayout.setVisibility(View.GONE);
                this.timer.stopTimer();
            }
        }
        if (this.couponLayout != null) {
            // Checked after the switch and the countdown logic, since both decide these
            // visibilities.
            boolean hasButton   = (this.receiveButton != null && this.receiveButton.getVisibility() == View.VISIBLE);
            boolean hasTimely   = (this.timelyLayout  != null && this.timelyLayout.getVisibility() == View.VISIBLE);
            this.couponLayout.setVisibility(( hasButton || hasTimely ) ? View.VISIBLE : View.GONE );
        }
        if ( this.allLayout != null && this.edgeView != null ){
            // LiveTaskRunnable with this view and 6 is queued on allLayout, so it runs later on
            // the UI thread rather than inside setData.
            this.allLayout.post(new LiveTaskRunnable(this,6));
        }
    }

    /**
     * A drawable id of 0 or a missing typeImage leaves the icon hidden, as reset by setData.
     */
    public final void setStatusIcon(int drawableId) {
        if (this.typeImage != null && drawableId != 0) {
            this.typeImage.setVisibility(View.VISIBLE);
            this.typeImage.setImageResource(drawableId);
        }
    }

    /**
     * Each call sets a new CouponReceiveClickListener bound to this view and the current item,
     * replacing any listener from an earlier bind.
     */
    private void setupReceiveButton(CouponItem ev) {
        if (this.receiveButton != null) {
            this.receiveButton.setVisibility(View.VISIBLE);
            this.receiveButton.setText("立即领取");
            this.receiveButton.setOnClickListener(
                    new CouponReceiveClickListener(this,ev)
            );
        }
    }

    /**
     * 整体置灰（去饱和并降低透明度）或恢复原样
     * @param gray 是否灰了
     */
    public void setWholeViewGray(boolean gray) {
        // The hardware layer's paint carries a zero-saturation colour matrix, so the view and all
        // its children render in greyscale at 80% alpha. The else branch drops the layer and
        // restores full opacity.
        if (gray) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            Paint p = new Paint();
            p.setColorFilter(f);
            this.setLayerType(View.LAYER_TYPE_HARDWARE, p);
            this.setAlpha(0.8f);
        } else {
            this.setLayerType(View.LAYER_TYPE_NONE, null);
            this.setAlpha(1.0f);
        }
    }

    /**
     * 为领取按钮注册子 view 点击事件
     * @param helper 列表项的 ViewHolder
     */
    public void setHelper(BaseViewHolder helper){
        // A null holder is ignored. Otherwise tv_coupon_receive is registered for the adapter's
        // child-click callback.
        if ( helper != null ){
            helper.addOnClickListener(R.id.tv_coupon_receive);
        }
    }

    /**
     * The new state affects only the next setData call; it does not redraw the view itself.
     */
    public void setState(String state) {
        this.state = state;
    }

}
