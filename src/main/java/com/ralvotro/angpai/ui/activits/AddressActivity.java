/*
 * Shows the user's shipping address. On creation it binds the views, puts the loading view into
 * its loading state and submits the user address request that CommonApi builds. The callback moves
 * the loading view to its data or fail state. A 200 reply fills in the name, phone and address
 * fields, and any other code closes the screen with the server's message.
 */
package com.ralvotro.angpai.ui.activits;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.lornelio.xbase.xui.load.LoadView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.load.YygLoad;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.place_bean.PlaceAddress;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.v_laod)
    LoadView loadingView;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        tvTitleCenter.setText("收货地址");

        // The loading view needs its load style and its refresh handler before showLoading is
        // called; this screen passes index 0 to RefreshDispatcher.
        loadingView.setLoad(new YygLoad());
        loadingView.setLoadRefresh(new RefreshDispatcher(this, 0));
        loadingView.showLoading();
        CommonApi.buildUserPostApi()
                .submit(new RequestBack<ResponseData<PlaceAddress>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailed(ERR err) {
                        // A transport failure leaves the screen open in its fail state and shows a
                        // network toast.
                        loadingView.showFail();
                        CmToast.showLong(AddressActivity.this, "提交失败,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccess(ResponseData<PlaceAddress> data) {
                        // Only code 200 counts as success; a 200 reply is read through getContent
                        // without a null check.
                        if (data.getCode() == 200) {
                            loadingView.showData();
                            PlaceAddress content = data.getContent();
                            tvName.setText(content.getConsignee());
                            tvPhone.setText(content.getMobile());
                            // District and street address share one line with a single space
                            // between them, for example "A" and "B" become "A B".
                            tvAddress.setText(content.getDistrict() + " " + content.getAddress());
                        } else {
                            // Any non-200 code closes the activity and then shows the server
                            // message.
                            finish();
                            loadingView.showFail();
                            CmToast.showLong(AddressActivity.this, data.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        // Only the back id leads to an action, which closes the screen.
        if (view.getId() == R.id.iv_btn_back) {
            finish();
        }
    }
}
