/*
 * Opens a discount area chosen by the "area" extra. start() puts that string into the Intent, and
 * initCreate reads it back to choose both the page title and the fragment that fills the frame.
 */
package com.ralvotro.angpai.module.activits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.module.activits.fragment.DiscountFragment;
import com.ralvotro.angpai.module.activits.fragment.OrderListFragment;

/**
 * 折扣专区: "discountNormal" 为普通折扣商品, "discountActivity" 为折扣活动商品。
 */
public class PromotionsAreaActivity extends BaseXActivity {

    public static void start(Context context, String area) {
        Intent intent = new Intent(context, PromotionsAreaActivity.class);
        intent.putExtra("area", area);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_activity_frame;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // Only the exact string "discountActivity" selects the activity branch. "discountNormal",
        // any other value and a missing extra (null) all fall through to the normal discount list
        // in OrderListFragment.
        boolean activity = "discountActivity".equals(getIntent().getStringExtra("area"));
        setTitleText(activity ? "折扣活动" : "折扣专区");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mod_content, activity ? new DiscountFragment() : new OrderListFragment()).commit();
    }
}
