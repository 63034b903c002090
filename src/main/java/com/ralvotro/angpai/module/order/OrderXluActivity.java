/*
 * initCreate reads the order number, and initView adds a PlaceXluView to mod_content. initData
 * sends a GET to the freight line endpoint with orderNo as its only parameter and fills the view
 * with the returned lines.
 */
package com.ralvotro.angpai.module.order;

import android.os.Bundle;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.XHttpUrl;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.mod_bean.XluLineBean;
import com.ralvotro.angpai.module.place.view.PlaceXluView;

import java.util.HashMap;
import java.util.List;

/**
 * 订单的配送线路与时效, 按 "orderNo" 查询。
 */
public class OrderXluActivity extends BaseXActivity {
    public PlaceXluView xluView;
    public String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.mod_activity_frame;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("配送时效");
        // May be null when the extra is missing; it is sent as it is.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void initView() {
        super.initView();
        xluView = new PlaceXluView(this);
        ((android.view.ViewGroup) findViewById(R.id.mod_content)).addView(xluView);
    }

    @Override
    public void initData() {
        super.initData();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        showLoadingView();
        OKHttp.get(params, XHttpUrl.freightLine, new StringCallBack<HttpRoot<List<XluLineBean>>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<XluLineBean>>> response) {
                // A null content leaves the view unfilled.
                if (response.body().content != null) {
                    xluView.setData(response.body().content);
                }
            }

            @Override
            public void onFinish() {
                // Hiding in onFinish rather than in onSuccessPerfect lets the loading view close
                // even when the content is null.
                super.onFinish();
                hideLoadingView();
            }
        });
    }
}
