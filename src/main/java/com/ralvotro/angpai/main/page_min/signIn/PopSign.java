/*
 * Popup that inflates the sign-in layout and forwards taps on its sign image to a ClickDispatcher
 * built with this popup.
 */
package com.ralvotro.angpai.main.page_min.signIn;

import android.content.Context;
import android.widget.ImageView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;

public class PopSign extends BaseXPopup {
    public PopSign(Context context, int popType) {
        super(context, popType);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_sign;
    }

    @Override
    public final void initView() {
        super.initView();
        ImageView signImage = (ImageView) findViewById(R.id.sign_qiandao);
        // The dispatcher receives this popup and the value 1; which action that selects is decided
        // inside ClickDispatcher.
        signImage.setOnClickListener(new ClickDispatcher(this, 1));
    }
}
