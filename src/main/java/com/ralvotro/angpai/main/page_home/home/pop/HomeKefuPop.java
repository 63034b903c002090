/*
 * Shows the user's dedicated customer-service contact in a popup whose root layout gets a width
 * factor of 0.75. initView fills the name, phone and QR code from the manager_user of the current
 * user bean, and skips any empty field so the layout's default stays in place. initListener
 * attaches one shared listener type to three views.
 */
package com.ralvotro.angpai.main.page_home.home.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.tools.ImageLoader;

import app.util2.AppUtils;

import selratix.KefuPopClickListener;

/**
 * 专属客服
 * */
public class HomeKefuPop extends BaseXPopup {

    public TextView okText;
    public ImageView clearImage;
    public FrameLayout bitmapLayout;
    public ImageView codeImage;
    public TextView nameText;
    public TextView phoneText;
    public ImageView phoneOkImage;

    @Override
    public void initListener() {
        super.initListener();
        // All three views get a KefuPopClickListener bound to this popup. The integer 0, 1 or 2
        // tells the listener which view was tapped.
        phoneOkImage.setOnClickListener(new KefuPopClickListener(this,0));
        okText.setOnClickListener(new KefuPopClickListener(this,1));
        //专属客服弹窗关闭
        clearImage.setOnClickListener(new KefuPopClickListener(this,2));
    }

    @Override
    public void initView() {
        super.initView();

        okText = (TextView) findViewById(R.id.view_kf_ok);
        clearImage = (ImageView) findViewById(R.id.view_kf_clear);
        bitmapLayout = (FrameLayout) findViewById(R.id.view_kf_bitmap);
        codeImage = (ImageView) findViewById(R.id.view_kf_code);
        nameText = (TextView) findViewById(R.id.view_kf_name);
        phoneText = (TextView) findViewById(R.id.view_kf_phone);
        phoneOkImage = (ImageView) findViewById(R.id.view_kf_phone_ok);

        setWidthSize((RelativeLayout) findViewById(R.id.view_kf_lyout),0.75);


         // manager_user must be non-null. Each field is read from AppUtils.getUserBean() again
         // at every use. With an empty username the name view keeps its layout text.
         if( !TextUtils.isEmpty(AppUtils.getUserBean().manager_user.username) ){
            a_2.B(new StringBuilder("【专属客服】") ,
                    AppUtils.getUserBean().manager_user.username,
                    nameText);
        }

        // Mobile takes priority over telephone. If both are empty, phoneText keeps its layout
        // text.
        if( !TextUtils.isEmpty(AppUtils.getUserBean().manager_user.mobile) ){
            phoneText.setText(
                    AppUtils.getUserBean().manager_user.mobile
            );
        }else if( !TextUtils.isEmpty(AppUtils.getUserBean().manager_user.telephone) ) {
            phoneText.setText(
                    AppUtils.getUserBean().manager_user.telephone
            );
        }

        // The QR code image is requested only when qr_code has text, so codeImage otherwise shows
        // its layout content.
        if(!TextUtils.isEmpty(AppUtils.getUserBean().manager_user.qr_code))
            ImageLoader.loadGoodsImageSkipEmpty(codeImage,AppUtils.getUserBean().manager_user.qr_code);

    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_home_kefu;
    }

    public HomeKefuPop(Context context, int i) {
        super(context, i);
    }
}
