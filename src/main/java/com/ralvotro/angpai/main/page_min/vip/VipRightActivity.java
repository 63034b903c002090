/*
 * Screen that shows a main image and an action image taken from the WelfConfig request. initView
 * binds both image views, initData sends the request behind a loading indicator, and initListener
 * routes taps on the action image to ClickDispatcher with code 4. On a 200 code the non-empty
 * equity string is loaded into the main image and equity_cover's image into the action image;
 * other codes show the server's message.
 */
package com.ralvotro.angpai.main.page_min.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.vip_bean.VipImageInfo;
import com.ralvotro.angpai.bean.vip_bean.WelfConfig;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.tools.ImageLoader;

import toast.ToastUtils;

public class VipRightActivity extends BaseXActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_right;
    }

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("超级用户权益专区");
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public final void initView() {
        super.initView();
        okView = findViewById(R.id.vipr_ok);
        imageView = findViewById(R.id.vipr_img);
    }

    public ImageView okView;
    public ImageView imageView;
    /**
     * Holds the equity_cover from the latest response; null until a response carries one.
     */
    public VipImageInfo vipImageInfo;

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.buildWelConfig().submit(new RequestBack<ResponseData<WelfConfig>>() {
            @Override
            public void onSuccess(ResponseData<WelfConfig> response) {
                // Loading is hidden before the code is checked, so it disappears for both 200 and
                // non-200 responses.
                hideLoadingView();
                if (response.getCode() == 200) {
                    // equity is passed to the image loader as the main image; when it is empty
                    // this block loads nothing, but the cover is still handled below.
                    if (!TextUtils.isEmpty(response.getContent().equity)) {
                        ImageLoader.loadGoodsImageSkipEmpty(imageView, response.getContent().equity);
                        vipImageInfo = response.getContent().equity_cover;
                        if (vipImageInfo != null) {
                            ImageLoader.loadGoodsImageSkipEmpty(okView, vipImageInfo.image);
                        }

                    }

                    // Cover handling does not depend on equity, so a response with only
                    // equity_cover still fills okView.
                    if (response.getContent().equity_cover != null) {
                        vipImageInfo = response.getContent().equity_cover;
                        ImageLoader.loadGoodsImageSkipEmpty(okView, vipImageInfo.image);
                    }
                } else {
                    ToastUtils.show(response.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // Failure only hides the loading view; the images stay as they were and no message
                // is shown.
                hideLoadingView();
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // okView must already be bound by initView.
        okView.setOnClickListener(new ClickDispatcher(this, 4));
    }

}
