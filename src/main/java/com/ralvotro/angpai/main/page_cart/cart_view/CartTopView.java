/*
 * Cart header bar holding a search field, back button, a coupon-list text with its divider, an
 * edit or settings text and a check view. iniView picks what is shown by role: in salesman mode
 * the check view shows and the coupon text and divider are gone, otherwise the reverse; the
 * settings text reads "添加赠品" when AppUtils.isWzTypeOne() holds and "编辑" otherwise. initListener
 * then wires the search action and the three click listeners, so it needs iniView to have found
 * the views.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.e3_2;

import app.util2.AppUtils;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;
import com.ralvotro.angpai.tools.ShopUtils;

public class CartTopView extends BaseXViewGroup {
    public static final int DEFAULT_STATE = 0;
    public View backgroundView;
    public MinyCheckView checkView;
    public ImageView backButton;
    public TextView couponText;
    public View couponLine;
    public TextView settingText;
    public EditText searchEdit;

    public CartTopView(Context context) {
        super(context);
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public void iniView() {
        super.iniView();
        this.checkView = (MinyCheckView) findViewById(R.id.miny_check_view);
        this.searchEdit = (EditText) findViewById(R.id.view_ctop_edt);
        this.couponText = (TextView) findViewById(R.id.view_ctop_cgqd);
        this.couponLine = findViewById(R.id.view_ctop_cgqd_line);
        this.settingText = (TextView) findViewById(R.id.view_ctop_set);
        this.backButton = (ImageView) findViewById(R.id.view_ctop_back);
        // Text-change listeners are attached to the search field through ShopUtils before any
        // other wiring.
        ShopUtils.bindTextChangeListeners(this.searchEdit);
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.checkView.setVisibility(AppUtils.isSalesman() ? 0 : 8);
        this.couponLine.setVisibility(AppUtils.isSalesman() ? 8 : 0);
        this.couponText.setVisibility(AppUtils.isSalesman() ? 8 : 0);
        this.settingText.setText(AppUtils.isWzTypeOne() ? "添加赠品" : "编辑");
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public void initListener() {
        super.initListener();
        this.searchEdit.setOnEditorActionListener(new e3_2(this, 1));
        this.couponText.setOnClickListener(new CartTopRefreshClickListener(this));
        this.settingText.setOnClickListener(new CartTopEditClickListener(this));
        this.backButton.setOnClickListener(new CartTopCallbackClickListener(this));
    }

    /**
     * Only stores the reference; nothing in this class reads it.
     */
    public void setBjView(View view) {
        this.backgroundView = view;
    }

    public CartTopView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CartTopView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public int getLayoutId() {
        return R.layout.view_cart_top;
    }
}
