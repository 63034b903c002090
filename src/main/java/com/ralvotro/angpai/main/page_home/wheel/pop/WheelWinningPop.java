/*
 * Popup that shows the won prize's name and image from the WheStartBean passed as the first data
 * element; its close button dispatches click type 5.
 */
package com.ralvotro.angpai.main.page_home.wheel.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.home_bean.wheel.WheStartBean;
import com.ralvotro.angpai.tools.ImageLoader;

import app.adapter.ClickDispatcher;

/**
 * Shows the prize a spin has won (the WheStartBean of the spin).
 */
public class WheelWinningPop extends BaseXPopup {
    public WheStartBean startBean;

    public WheelWinningPop(Context context, int type, Object[] data) {
        super(context, type, data);
    }

    @Override
    public void iniCreateData(Object... params) {
        super.iniCreateData(params);
        // params[0] must be a WheStartBean, and it is cast here so that initView can read it,
        // which means iniCreateData has to run before initView.
        startBean = (WheStartBean) params[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_wheel_win_pop;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.x_home_whe_win_name)).setText(startBean.get.name);
        // The name and the image both come from the bean's get field, which must be non-null.
        ImageLoader.loadGoodsImage((ImageView) findViewById(R.id.x_home_whe_win_img), startBean.get.img);
        findViewById(R.id.x_home_whe_win_close).setOnClickListener(new ClickDispatcher(this, 5));
    }
}
