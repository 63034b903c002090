/*
 * Asset panel with two clickable rows and a price text. Both rows use ZichanClickListener with
 * this view and are told apart by index 0 for the asset row and 1 for the apply row. priceText is
 * only found here; nothing in this class sets its text.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import va.ZichanClickListener;

public class MinyZichanView extends BaseXViewGroup {

    public MinyZichanView(Context context) {
        super(context);
    }

    public MinyZichanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyZichanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_zichan;
    }

    public LinearLayout assetLayout;
    public LinearLayout applyLayout;
    public TextView priceText;

    @Override
    public final void iniView() {
        super.iniView();

        // initListener uses assetLayout and applyLayout, so these lookups must run before it.
        assetLayout = findViewById(R.id.zichan_lyout);
        applyLayout = findViewById(R.id.zichan_shenqing);
        priceText = findViewById(R.id.zichan_price);

        TextView visTxt = findViewById(R.id.zichan_price_vis);
    }

    @Override
    public final void initListener() {
        super.initListener();
        assetLayout.setOnClickListener(new ZichanClickListener(this, 0));
        applyLayout.setOnClickListener(new ZichanClickListener(this, 1));
    }
}
