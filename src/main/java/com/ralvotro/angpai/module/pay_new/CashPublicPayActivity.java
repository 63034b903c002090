/*
 * Cashier screen for an order paid by transfer with a voucher. It shows the order passed in the
 * "orderCommon" extra, labels the upload button by the order's pay-image flag, and loads a bank
 * info image into voucherImage. initData does the order binding and then a GET for the bank info.
 * onRestart queries the order detail again so the label follows any change made while the activity
 * was stopped. Three clickable views share one listener class and are told apart by index 0, 1 and
 * 2.
 */
package com.ralvotro.angpai.module.pay_new;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.TransBean;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.OrderCommon;
import com.ralvotro.angpai.module.pay_new.view.CashOrderInfoView;
import com.ralvotro.angpai.module.pay_new.view.CashTimeView;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.List;

import toast.ToastUtils;

public class CashPublicPayActivity extends BaseXActivity {
    public OrderCommon orderCommon;

    public CashTimeView timeView;
    public CashOrderInfoView orderInfoView;
    public TextView uploadButton, homeButton;
    public ImageView voucherImage;
    /**
     * Holds the first bank entry's image URL once the bank info request succeeds, and stays empty
     * until then.
     */
    public String bankImageUrl = "";
    public static final int PUBLIC_PAY_FLAG = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cash_public_pay;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("收银台");
        // This is null when the extra is missing. initData then skips binding and labeling but
        // still fetches the bank info.
        orderCommon = (OrderCommon) getIntent().getSerializableExtra("orderCommon");
    }

    @Override
    public final void initView() {
        super.initView();
        timeView = findViewById(R.id.osur_cashtime_view);
        orderInfoView = findViewById(R.id.osur_orderinfo_view);
        homeButton = findViewById(R.id.osur_home_ok);
        uploadButton = findViewById(R.id.osur_uppz_ok);
        voucherImage = findViewById(R.id.dgzz_img);
    }

    @Override
    public final void initListener() {
        super.initListener();
        uploadButton.setOnClickListener(new CashPublicPayClickListener(this, 0));
        homeButton.setOnClickListener(new CashPublicPayClickListener(this, 1));
        voucherImage.setOnClickListener(new CashPublicPayClickListener(this, 2));
    }

    @Override
    public final void initData() {
        super.initData();
        if (null != orderCommon) {
            if (null != orderCommon) {
                if (timeView != null) {
                    timeView.setData(orderCommon);
                }

                if (orderInfoView != null) {
                    orderInfoView.setData(orderCommon);
                }

                // When the pay-image flag is set, the button gets the view-voucher label,
                // otherwise the upload-voucher label. onRestart applies the same rule to a freshly
                // fetched order.
                if (orderCommon.isPayImgFlag()) {
                    uploadButton.setText("查看转账凭证");
                } else {
                    uploadButton.setText("上传转账凭证");
                }
            }
        }

        // The bank info request does not depend on the order and runs even without one. On error a
        // failure toast follows the base callback's own handling.
        OKHttp.get("https://www.pay.example/api/common/getBankInfo",  new StringCallBack<HttpRoot<List<TransBean>>>(this) {
            @Override
            public void onError(Response<HttpRoot<List<TransBean>>> response) {
                super.onError(response);
                ToastUtils.show("获取信息失败");
            }

            @Override
            public void onSuccess(Response<HttpRoot<List<TransBean>>> response) {
                // This branch needs a non-null body, code 200 and a non-empty list, and only the
                // first entry is used. Every other outcome shows the no-information toast.
                if (null != response.body()&&response.body().code==200&&response.body().content.size()>0) {
                    bankImageUrl= response.body().content.get(0).image_url;
                    if(!TextUtils.isEmpty(bankImageUrl)){
                        // Memory and disk caching are both turned off, so each load fetches the
                        // image again instead of reusing a cached copy. The application instance,
                        // not this activity, is passed to Glide.
                        Glide.with(MyApp.instance).asBitmap().load(ImageLoader.toGlideModel(bankImageUrl)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(voucherImage);
                    }else{
                        ToastUtils.show("暂无信息");
                    }

                }else{
                    ToastUtils.show("暂无信息");
                }

            }
        });


    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (null != orderCommon) {
            // The result only updates the button label, and orderCommon keeps the copy that came
            // from the intent.
            CommonApi.buildOrderDetailApi(orderCommon.getOrderNumber()).submit(new RequestBack<ResponseData<OrderCommon>>() {
                @Override
                public void onStart() {
                    showLoadingView();
                }

                @Override
                public void onSuccess(ResponseData<OrderCommon> data) {
                    hideLoadingView();

                    if (data.getCode() == 200 && data.getContent() != null) {
                        if (data.getContent().isPayImgFlag()) {
                            uploadButton.setText("查看转账凭证");
                        } else {
                            uploadButton.setText("上传转账凭证");
                        }
                    }
                }

                @Override
                public void onFailed(ERR err) {
                    hideLoadingView();
                }
            });
        }
    }


}
