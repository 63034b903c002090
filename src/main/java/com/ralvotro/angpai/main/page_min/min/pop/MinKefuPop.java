/*
 * Popup that shows the user's dedicated service manager, taken from the stored user bean. Without
 * a manager it shows only a placeholder title and the close view. Otherwise it fills in the name,
 * a phone number and the QR image, sends taps on the number to the dialer and opens KfuEwmPop for
 * taps on the image.
 */
package com.ralvotro.angpai.main.page_min.min.pop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.user_bean.XUserBean;
import com.ralvotro.angpai.main.page_min.min.view.KfuEwmPop;
import com.ralvotro.angpai.tools.ImageLoader;

import app.util2.AppUtils;

/**
 * 联系客服: the user's service manager with phone and QR code; the phone dials, the QR code opens
 * large.
 */
public class MinKefuPop extends BaseXPopup {

    public MinKefuPop(Context context, int type) {
        super(context, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_pop_kefu;
    }

    @Override
    public final void initView() {
        super.initView();
        XUserBean.ManagerUser manager = AppUtils.Companion.getUserBean().manager_user;
        TextView titleText = findViewById(R.id.pages_pop_title);
        TextView phoneText = findViewById(R.id.pages_pop_text);
        ImageView qrImage = findViewById(R.id.pages_pop_img);
        // Set up before the manager check, so it applies in both cases.
        setHide(R.id.pages_pop_close);
        if (manager == null) {
            titleText.setText("暂无专属客服");
            return;
        }
        titleText.setText("专属客服：" + manager.username);
        // mobile is preferred; telephone is used only when mobile is null or empty. The chosen
        // value may still be empty, which the click handler checks.
        String phone = TextUtils.isEmpty(manager.mobile) ? manager.telephone : manager.mobile;
        phoneText.setText(phone);
        phoneText.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        ImageLoader.loadImageOrClearPlain(qrImage, manager.qr_code);
        qrImage.setOnClickListener(v -> new KfuEwmPop(getContext(), manager.qr_code).show());
    }
}
