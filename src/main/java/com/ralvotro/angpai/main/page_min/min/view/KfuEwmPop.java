/*
 * Centered popup that reuses the service popup's layout to show one QR image. The constructor
 * passes qrCode as the only param, and iniCreateData reads it back. initView hides the phone text,
 * loads the image and sends the close view to ViewClickAction with code 4.
 */
package com.ralvotro.angpai.main.page_min.min.view;

import android.content.Context;
import android.view.View;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.tools.ImageLoader;

import app.click2.ViewClickAction;

/**
 * The service manager's QR code, large, to be scanned.
 */
public class KfuEwmPop extends BaseXPopup {
    public String qrCode;

    public KfuEwmPop(Context context, String qrCode) {
        super(context, BASE_POP_CENTER, new Object[]{qrCode});
    }

    @Override
    public void iniCreateData(Object... params) {
        qrCode = (String) params[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_pop_kefu;
    }

    @Override
    public final void initView() {
        super.initView();
        findViewById(R.id.pages_pop_text).setVisibility(View.GONE);
        ImageLoader.loadImageOrClearPlain(findViewById(R.id.pages_pop_img), qrCode);
        findViewById(R.id.pages_pop_close).setOnClickListener(new ViewClickAction(this, 4));
    }
}
