/*
 * Shows a discount label for a goods item. The view starts hidden after iniView, and setData
 * reveals it only for a positive discount, formatted by ShopUtils.trimNumber.
 */
package com.ralvotro.angpai.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.home_bean.GoodsZkBean;
import com.ralvotro.angpai.tools.ShopUtils;

/**
 * 打折
 *
 */
public class GDelZkView extends BaseXViewGroup {

    public TextView discountText;


    public GDelZkView(Context context) {
        super(context);
    }

    public GDelZkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelZkView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_gdel_zk;
    }

    @Override
    public void iniView() {
        super.iniView();
        discountText = findViewById(R.id.view_dzk_txt);
        // The view stays hidden until setData receives a usable bean, so nothing shows when no
        // discount data arrives.
        setVisibility(View.GONE);
    }


    public void setData(GoodsZkBean bean) {
        // For example, a null bean or a discount of 0 or -1 keeps the view hidden. discountText is
        // assigned in iniView, so this must run after it.
        if (bean == null || bean.discount <= 0) {
            setVisibility(View.GONE);
        } else {
            discountText.setText(ShopUtils.trimNumber(bean.discount));

            setVisibility(View.VISIBLE);
        }


    }

}
