/*
 * Inflates one lucky-bag item layout and holds the data bean for that item. Clicks on the item's
 * container go to a RedBaoClickListener built with this view, which gives it access to the bean
 * stored by setData. initListener dereferences redBaoLayout, so it depends on iniView having run
 * first.
 */
package com.ralvotro.angpai.main.page_min.red_lucky.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.redyu_bean.RedyuBean;

import redlucky.RedBaoClickListener;

public class RedBaoView extends BaseXViewGroup {
    //每包数据
    public RedyuBean redyuBean;

    /**
     * Clickable container of the item. It is bound in iniView and stays null until then.
     */
    public RelativeLayout redBaoLayout;

    public RedBaoView(Context context) {
        super(context);
    }

    public RedBaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedBaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lucky_red_bao;
    }

    @Override
    public final void iniView() {
        super.iniView();
        redBaoLayout = (RelativeLayout) findViewById(R.id.red_bao_lyout);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // The listener receives this whole view rather than the bean, so it sees whatever setData
        // stored most recently.
        redBaoLayout.setOnClickListener(new RedBaoClickListener(this));
    }

    //更新数据
    public void setData(RedyuBean redyuBean) {
        // Only keeps the reference; no child views are updated when the bean changes.
        this.redyuBean = redyuBean;
    }


}
