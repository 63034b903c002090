/*
 * A payment QR popup. It takes the QR content, the amount and a share title as creation
 * parameters, draws the QR code and the formatted price, and wires three buttons to
 * EwmPopClickListener. Whether the popup is dismissed or hidden, its listener receives callback
 * code 100, so the opener learns that it has closed.
 */
package com.ralvotro.angpai.module.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.ShopUtils;

public class EwmPop extends BaseXPopup {

    public String qrContent;

    public String amount;

    public String shareTitle;

    public ImageView qrImage;

    public ImageView okButton;

    public TextView priceView;

    public TextView shareButton;

    public TextView wxButton;

    public TextView tipView;

    public LinearLayout shareLayout;

    public EwmPop(Context context, int type, Object[] params) {
        super(context, type, params);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_ewm;
    }

    @Override
    public final void iniCreateData(Object... params) {
        super.iniCreateData(params);
        // params must hold the QR content, the amount and the share title as Strings, in that
        // order. initView reads qrContent and amount, so they must be set here first.
        this.qrContent = (String) params[0];
        this.amount = (String) params[1];
        this.shareTitle = (String) params[2];
        setOverlayNavigationBar(true);
    }

    @Override
    public final void initView() {
        super.initView();
        this.qrImage = (ImageView) findViewById(R.id.iv_qr);
        this.priceView = (TextView) findViewById(R.id.tv_price);
        this.shareButton = (TextView) findViewById(R.id.tv_btn_share);
        this.shareLayout = (LinearLayout) findViewById(R.id.iv_qr_fxlyout);
        this.tipView = (TextView) findViewById(R.id.iv_qr_tip);
        this.wxButton = (TextView) findViewById(R.id.tv_btn_wx);
        this.okButton = (ImageView) findViewById(R.id.tv_btn_ok);
        this.priceView.setText(PriceFormatter.formatPrice(this.amount));
        Bitmap qrBitmap = ShopUtils.createQrCode(this.qrContent);
        // A null bitmap leaves the QR image view empty.
        if (qrBitmap != null) {
            ((RequestBuilder) Glide.with(MyApp.instance).load(qrBitmap).dontAnimate()).into(this.qrImage);
        }
        // Action 0 is the share button, 1 is the WeChat button and 2 is the ok button. The
        // listener switches on this number.
        this.shareButton.setOnClickListener(new EwmPopClickListener(this, 0));
        this.wxButton.setOnClickListener(new EwmPopClickListener(this, 1));
        this.okButton.setOnClickListener(new EwmPopClickListener(this, 2));
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // getListener() must return a listener before the popup closes, since both closing paths
        // call it without a null check.
        getListener().onCallback(100);
    }

    @Override
    public final void hide() {
        super.hide();
        getListener().onCallback(100);
    }
}
