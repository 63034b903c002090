/*
 * Click handler for the three EwmPop buttons, chosen by the action number set at construction.
 * Action 0 reveals the tip view. Action 1 shares the payment link to WeChat and then closes the
 * popup, and any other action just closes it. Closing calls EwmPop.hide, which also reports code
 * 100 to the popup's listener.
 */
package com.ralvotro.angpai.module.pay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.request.RequestOptions;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.ShareHelper;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

import app.device.ActionRunnable;

public final class EwmPopClickListener extends SingleClickListener {

    public final int action;
    public final EwmPop pop;

    public EwmPopClickListener(EwmPop ewmPop, int i) {
        this.pop = ewmPop;
        this.action = i;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        EwmPop ewmPop = this.pop;
        switch (this.action) {
            case 0:
                ewmPop.tipView.setVisibility(0);
                // The ActionRunnable is posted to the tip view's message queue, so it runs on the
                // UI thread after this click handler returns.
                ewmPop.tipView.post(new ActionRunnable(this, 17));
                break;
            case 1:
                Activity context = ewmPop.getContext();
                String qrContent = ewmPop.qrContent;
                String shareTitle = ewmPop.shareTitle;
                // The WeChat description is the payment-amount label followed by the amount with
                // trailing zeros trimmed.
                String description = "付款金额: " + ShopUtils.trimTrailingZeros(ewmPop.amount);
                RequestOptions requestOptions = ImageLoader.defaultRequestOptions;
                Bitmap logo = null;
                try {
                    // If decoding the logo throws, the error is logged and the share goes ahead
                    // with a null logo.
                    logo = BitmapFactory.decodeResource(MyApp.instance.getResources(), R.drawable.icon_logo, null);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                ShareHelper.shareWebpageToWeChat(context, qrContent, shareTitle, description, logo);
                ewmPop.hide();
                break;
            default:
                ewmPop.hide();
                break;
        }
    }
}
