/*
 * Shows an order's parcels and its logistics steps in two vertical lists, each backed by its own
 * DakaClientAdapter. The order number is read from the launching intent in initCreate, and the
 * lists are attached in initView. initData shows the loading view, then loadData sends one request
 * per list. Only the logistics request's callbacks hide the loading view, so the parcel request
 * can finish, succeed or fail without affecting it.
 */
package com.ralvotro.angpai.module.order.express;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.mod_bean.ExpBean;
import com.ralvotro.angpai.bean.mod_bean.ExpListBean;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;
import com.ralvotro.angpai.tools.ShopUtils;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 查看物流: 订单的包裹(物流单号, 可复制)和物流轨迹, 按 "orderId"(订单号) 查询。
 */
public class ExpressActivity extends BaseXActivity {
    /**
     * Read once in initCreate, and both requests in loadData use it.
     */
    public String orderId;
    public DakaClientAdapter parcelAdapter;
    public DakaClientAdapter stepAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.mod_activity_express;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("物流信息");
        orderId = getIntent().getStringExtra("orderId");
        // Both adapters start empty and are filled only by loadData's callbacks. They must exist
        // before initView attaches them.
        parcelAdapter = new DakaClientAdapter(R.layout.mod_item_express, 23, new ArrayList<>());
        stepAdapter = new DakaClientAdapter(R.layout.mod_item_logistics, 24, new ArrayList<>());
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView parcels = findViewById(R.id.mod_parcels);
        parcels.setLayoutManager(new LinearLayoutManager(this));
        parcels.setAdapter(parcelAdapter);
        RecyclerView steps = findViewById(R.id.mod_steps);
        steps.setLayoutManager(new LinearLayoutManager(this));
        steps.setAdapter(stepAdapter);
        setToolbarRightView(ShopUtils.createRightTextView(this, "刷新"));
        getRightView().setOnClickListener(new ClickDispatcher(this, 15));
    }

    @Override
    public void initData() {
        super.initData();
        showLoadingView();
        loadData();
    }

    public void loadData() {
        CommonApi.buildOrderShippingOld(orderId).submit(new RequestBack<ResponseData<List<ExpBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<ExpBean>> data) {
                // A non-200 code or null content leaves the current parcel list as it was, so a
                // failed reload still shows the earlier parcels. An empty list replaces them with
                // nothing.
                if (data.getCode() == 200 && data.getContent() != null) {
                    parcelAdapter.setNewData(new ArrayList<Object>(data.getContent()));
                }
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.showError(err);
            }
        });
        CommonApi.buildgetOrderLogistics(orderId).submit(new RequestBack<ResponseData<List<ExpListBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<ExpListBean>> data) {
                hideLoadingView();
                // Non-200, null and empty content all take the else branch. The old steps are
                // cleared and the base empty layout is shown, so a reload never leaves stale steps
                // on screen.
                if (data.getCode() == 200 && data.getContent() != null && !data.getContent().isEmpty()) {
                    stepAdapter.setNewData(new ArrayList<Object>(data.getContent()));
                } else {
                    stepAdapter.setNewData(new ArrayList<>());
                    stepAdapter.setEmptyView(R.layout.layout_base_empty);
                }
            }

            @Override
            public void onFailed(ERR err) {
                // Hides the loading view but keeps the current steps, unlike the empty-result
                // branch.
                hideLoadingView();
                ToastUtils.showError(err);
            }
        });
    }
}
