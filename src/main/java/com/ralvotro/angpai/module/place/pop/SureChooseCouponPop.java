/*
 * Builds the coupon-choice popup for the order confirmation screen from a copy of the PlaceAmount
 * passed as the first creation argument. iniCreateData makes the copy; initView then fills a flat
 * row list with title rows (type 1) and coupon rows (type 2) for the two coupon groups and binds
 * it to a multi-type adapter. Confirm clicks and row child clicks go to outside listeners that
 * receive this popup, and updateTipText and setCouponSelect work on the shared amount and items.
 */
package com.ralvotro.angpai.module.place.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click2.ActionDispatcher;
import app.click2.CouponConfirmClickListener;
import app.homelist.HomeMultiItemAdapter;

import com.alibaba.fastjson.JSON;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.cart_bean.CartCouponCheckList;
import com.ralvotro.angpai.bean.min_bean.CouponItem;
import com.ralvotro.angpai.bean.place_bean.PlaceAmount;
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下单确认页「选择优惠券」弹层：按 couponList 与 couponPackageList 分组列出优惠券。
 */
public class SureChooseCouponPop extends BaseXPopup {

    /** 列表项所属的券分组 */
    static final int CHECK_TYPE_1 = 1;
    /**
     * CHECK_TYPE_1 tags coupons from couponList and CHECK_TYPE_2 tags those from
     * couponPackageList; setCouponSelect matches rows on these values.
     */
    static final int CHECK_TYPE_2 = 2;
    public static final int DEFAULT_SELECT;

    public HomeMultiItemAdapter adapter;
    public RecyclerView recyclerView;
    public TextView tipView;
    public ArrayList items;
    public TextView confirmView;
    /**
     * Copy of the caller's PlaceAmount made by a fastjson serialize-and-parse round trip, so edits
     * made inside the popup do not reach the caller's instance.
     */
    public PlaceAmount amount;

    public SureChooseCouponPop(Context context, int type, Object[] objs) {
        super(context, type, objs);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_cart_coupon_check;
    }

    @Override
    public final void iniCreateData(Object... objs) {
        super.iniCreateData(objs);
        // Without a non-null first argument, amount stays null and initView shows an empty list
        // with no tip text.
        if (objs != null && objs.length > 0) {
            PlaceAmount amount = (PlaceAmount) objs[0];
            if (amount != null) {
                this.amount = JSON.parseObject(JSON.toJSONString(amount), PlaceAmount.class);
            }
        }
    }

    @Override
    public final void initView() {
        super.initView();
        recyclerView = findViewById(R.id.pop_ccoupon_re);
        tipView = findViewById(R.id.tv_coupon_use_tip);
        confirmView = findViewById(R.id.tv_confirm);

        // 列表项类型：1 为分组标题，2 为优惠券
        items = new ArrayList<>();
        if (amount != null) {
            // tipView was assigned just above; calling updateTipText before that assignment would
            // return without effect.
            updateTipText();
            int couponUseType = amount.getCouponUseType();
            List<CouponItem> couponList = amount.getCouponList();
            if (couponList != null && !couponList.isEmpty()) {
                // Title text joins the first coupon's name with the group size, e.g. first name A
                // and three coupons give A(3张); the note shown depends on whether couponUseType
                // equals 1.
                CartCouponCheckList checkList = new CartCouponCheckList(1);
                checkList.setTitle(couponList.get(0).getName() + "(" +
                        couponList.size() + "张)");
                checkList.setMsg(couponUseType == 1 ? "平台可叠加和不可叠加券，仅能选择一组使用" : "不可与其他优惠叠加使用");
                items.add(checkList);
                for (int i = 0; i < couponList.size(); i++) {
                    CouponItem item = couponList.get(i);
                    CartCouponCheckList checkList2 = new CartCouponCheckList(2);
                    checkList2.setCouponBean(item);
                    checkList2.setCouponCheckType(CHECK_TYPE_1);
                    // Only the first coupon in this group shows its check control, whereas every
                    // package coupon below shows one.
                    checkList2.setShowCheck(i == 0);
                    items.add(checkList2);
                }
            }

            List<CouponItem> couponPackageList = amount.getCouponPackageList();
            if (couponPackageList != null && !couponPackageList.isEmpty()) {
                CartCouponCheckList checkList = new CartCouponCheckList(1);
                checkList.setTitle(couponPackageList.get(0).getName() + "(" +
                        couponPackageList.size() + "张)");
                checkList.setMsg("品类券中若有可叠加券，则仅可优先使用可叠加券");
                items.add(checkList);
                for (CouponItem item : couponPackageList) {
                    CartCouponCheckList checkList2 = new CartCouponCheckList(2);
                    checkList2.setCouponBean(item);
                    checkList2.setCouponCheckType(CHECK_TYPE_2);
                    checkList2.setShowCheck(true);
                    items.add(checkList2);
                }
            }
        }
        adapter = new HomeMultiItemAdapter(5, items);
        adapter.addItemType(1, R.layout.re_cart_cc_title);
        adapter.addItemType(2, R.layout.re_cart_cc_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new ActionDispatcher(this, 0));
    }

    /**
     * 刷新顶部「已使用 N 张优惠券，已抵扣 X」提示。
     */
    public final void updateTipText() {
        if (tipView == null || amount == null) return;
        // Deduction is the sum of the selected coupons' denominations, e.g. two coupons of 5 and
        // 10 give 已使用2张优惠券 and 15 formatted by PriceFormatter; the returned list is iterated
        // directly, so it must not be null.
        List<CouponItem> couponList = amount.getSelectedCoupons();
        double aDouble = 0.0;
        for (CouponItem item : couponList) {
            aDouble += item.getDenomination();
        }
        String string = "已使用" + couponList.size() + "张优惠券，已抵扣" + PriceFormatter.formatPrice(aDouble);
        tipView.setText(string);
    }

    /**
     * 设置某分组(checkType)下所有优惠券的选中状态。
     */
    public final void setCouponSelect(int type, int i) {
        // Only coupon rows (type 2) whose group equals type are changed, and rows without a coupon
        // bean are skipped; title rows and the other group keep their state, and no adapter
        // refresh happens here.
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            CartCouponCheckList checkList = (CartCouponCheckList) it.next();
            if (checkList.getItemType() == 2 &&
                    checkList.getCouponCheckType() == type) {
                if (checkList.getCouponBean() != null) {
                    checkList.getCouponBean().setSelect(i);
                }
            }
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Confirm clicks go to CouponConfirmClickListener, which is given this popup and can reach
        // its public amount and items.
        confirmView.setOnClickListener(new CouponConfirmClickListener(this));
    }

    static {
        DEFAULT_SELECT = 0;
    }
}
