/*
 * Custom view group that inflates the member zone header from pages_view_vip_top. Its one behavior
 * is that each tap on pages_vip_open builds and shows a new VipGmaiPop. Both constructors pass
 * through to BaseXViewGroup.
 */
package com.ralvotro.angpai.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.main.page_min.vip.pop.VipGmaiPop;

/**
 * Head of the member zone: the super-member banners and the way to become one.
 */
public class VipActTopView extends BaseXViewGroup {

    public VipActTopView(Context context) {
        super(context);
    }

    public VipActTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_view_vip_top;
    }

    @Override
    public final void initListener() {
        super.initListener();
        findViewById(R.id.pages_vip_open).setOnClickListener(v -> new VipGmaiPop(getContext()).show());
    }
}
