/*
 * A view group for one XXRedBaoView item. It gives BaseXViewGroup the item_lucky_red_bao_xx layout
 * id, looks up red_bao_lyout, and attaches a RedBaoClickListener built with this view. It also
 * holds the LuckyConfig passed to setData.
 */
package com.ralvotro.angpai.tools.item_redyu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import redbao.LuckyConfig;
import redbao.RedBaoClickListener;

public class XXRedBaoView extends BaseXViewGroup {

    public RelativeLayout layout;
    public LuckyConfig data;

    public XXRedBaoView(Context context) {
        super(context);
    }

    public XXRedBaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXRedBaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lucky_red_bao_xx;
    }

    @Override
    public final void iniView() {
        super.iniView();
        // layout is assigned here and dereferenced in initListener, so iniView has to run first or
        // the listener setup throws a NullPointerException.
        layout = findViewById(R.id.red_bao_lyout);
    }

    @Override
    public final void initListener() {
        super.initListener();
        layout.setOnClickListener(new RedBaoClickListener(this));
    }

    /**
     * Stores the reference as given, without copying the LuckyConfig.
     */
    public void setData(LuckyConfig data) {
        this.data = data;
    }
}
