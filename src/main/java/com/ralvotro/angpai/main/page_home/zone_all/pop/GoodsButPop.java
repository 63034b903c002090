/*
 * A popup whose data is one GoodsInfoMsg. iniCreateData takes it from the first argument and
 * initView renders its detail as HTML, so the message must be set before the view is built.
 */
package com.ralvotro.angpai.main.page_home.zone_all.pop;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.goods.GoodsInfoMsg;

/**
 * Shows the detail text of a goods label or promotion (a GoodsInfoMsg) from the bottom.
 */
public class GoodsButPop extends BaseXPopup {
    public GoodsInfoMsg msg;

    public GoodsButPop(Context context, int type, Object... data) {
        super(context, type, data);
    }

    @Override
    public void iniCreateData(Object... params) {
        super.iniCreateData(params);
        msg = (GoodsInfoMsg) params[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_pop_goods_but;
    }

    @Override
    public void initView() {
        super.initView();
        TextView detail = findViewById(R.id.x_home_but_detail);
        // Legacy mode shows the HTML tags in detail as formatting instead of as literal text.
        detail.setText(Html.fromHtml(msg.detail, Html.FROM_HTML_MODE_LEGACY));
        setHide(R.id.x_home_but_close);
    }
}
