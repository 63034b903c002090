/*
 * Shows one coupon, passed as JSON in the "coupon" extra, together with a "去使用" button. Both are
 * built in code inside initView after the base setup and added to the frame's mod_content.
 */
package com.ralvotro.angpai.module.coupon;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.min_bean.CouponItem;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.tools.item_coupon.CouponItemView;

/**
 * 优惠券详情: 显示 "coupon"(券的 JSON)这张券, "去使用"打开可用商品列表。
 */
public class CouponDetailsActivity extends BaseXActivity {

    @Override
    public int getLayoutId() {
        return R.layout.mod_activity_frame;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("优惠券详情");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        CouponItemView couponView = new CouponItemView(this);
        // The JSON is parsed with fastjson into a CouponItem. Without the extra, the coupon view
        // is added with no data set.
        String json = getIntent().getStringExtra("coupon");
        if (json != null) {
            couponView.setData(JSON.parseObject(json, CouponItem.class));
        }
        content.addView(couponView);
        TextView use = new TextView(this);
        use.setText("去使用");
        use.setGravity(android.view.Gravity.CENTER);
        // White text on a red background, both written as ARGB ints.
        use.setTextColor(0xffffffff);
        use.setBackgroundColor(0xffE62129);
        use.setPadding(0, 36, 0, 36);
        // Clicks go to a dispatcher that is given this activity and code 11.
        use.setOnClickListener(new ClickDispatcher(this, 11));
        content.addView(use, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) findViewById(R.id.mod_content)).addView(content);
    }
}
