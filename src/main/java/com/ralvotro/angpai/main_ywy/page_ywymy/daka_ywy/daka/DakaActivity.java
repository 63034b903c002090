/*
 * Lets a salesman record a visit. The customer is picked in DakaUserActivity and comes back
 * through onActivityResult, and the location comes from a LocationHelper started in initData.
 * clockIn posts both to sign_create. Both values arrive asynchronously, so clockIn checks each one
 * first. The history list is fetched at start and fetched again after every successful clock-in,
 * and onDestroy stops the location updates.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.XHttpUrl;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.ywy.DakaHisBean;
import com.ralvotro.angpai.bean.ywy.DakaUserBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserActivity;

import java.util.ArrayList;
import java.util.HashMap;

import location.LocationHelper;
import toast.ToastUtils;

/**
 * 拜访打卡: the salesman picks the visited customer and clocks in at the current location; the
 * clock-ins so far are listed below.
 */
public class DakaActivity extends BaseXActivity {
    /**
     * Request code that ties the picker launched from userText to the check in onActivityResult.
     */
    public static final int REQUEST_USER = 1;
    public LocationHelper locationHelper;
    /**
     * The latest fix; it is null until the first location callback and is replaced on each later
     * one.
     */
    public AMapLocation location;
    /**
     * It is null until a customer comes back from the picker; a later pick replaces it.
     */
    public DakaUserBean selectedUser;
    public TextView userText;
    public TextView addressText;
    public DakaClientAdapter historyAdapter;

    @Override
    public final void initView() {
        super.initView();
        setTitleText("拜访打卡");
        userText = findViewById(R.id.pages_daka_user);
        addressText = findViewById(R.id.pages_daka_address);
        // The adapter starts empty and loadHistory fills it; 1 is passed as it stands.
        historyAdapter = new DakaClientAdapter(R.layout.pages_item_daka_his, 1, new ArrayList<>());
        RecyclerView recyclerView = findViewById(R.id.pages_daka_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(historyAdapter);
        // The picked customer comes back in onActivityResult under REQUEST_USER.
        userText.setOnClickListener(v -> startActivityForResult(new Intent(this, DakaUserActivity.class), REQUEST_USER));
        findViewById(R.id.pages_daka_ok).setOnClickListener(v -> clockIn());
    }

    @Override
    public final void initData() {
        super.initData();
        locationHelper = new LocationHelper();
        locationHelper.activity = this;
        // The first callback argument is taken as the fix. Its address is shown, and the fix is
        // kept for clockIn.
        locationHelper.startMyLocation((action, args) -> {
            location = (AMapLocation) args[0];
            addressText.setText(location.getAddress());
        });
        loadHistory();
    }

    public void loadHistory() {
        OKHttp.get(XHttpUrl.sign_list, new StringCallBack<HttpRoot<XPageData<DakaHisBean>>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<DakaHisBean>>> response) {
                // setNewData with a fresh copy replaces the rows, so a reload after a clock-in
                // does not duplicate the earlier records.
                historyAdapter.setNewData(new ArrayList<>(response.body().content.data));
            }
        });
    }

    public void clockIn() {
        // The customer is checked before the location, so with neither one set the user is asked
        // for the customer first.
        if (selectedUser == null) {
            ToastUtils.show("请选择拜访客户");
            return;
        }
        if (location == null) {
            ToastUtils.show("正在定位，请稍后");
            return;
        }
        // The customer's business_name plus the address and coordinates of the most recent fix,
        // under the keys the server reads.
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_name", selectedUser.business_name);
        params.put("address", location.getAddress());
        params.put("longX", location.getLongitude());
        params.put("lat", location.getLatitude());
        // Shown before the post and hidden in onFinish, so the loading view goes away whether or
        // not the post succeeds.
        showLoadingView();
        OKHttp.post(params, XHttpUrl.sign_create, new StringCallBack<HttpRoot<Object>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                ToastUtils.show("打卡成功");
                // Fetches the history again so the new clock-in appears in the list.
                loadHistory();
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves the earlier selection and text untouched.
        if (requestCode == REQUEST_USER && resultCode == RESULT_OK && data != null) {
            // The extra key must match the one the picker returns the customer under.
            selectedUser = (DakaUserBean) data.getSerializableExtra("DakaUserBean");
            userText.setText(selectedUser.business_name);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops location updates when the activity is destroyed, so callbacks stop arriving for a
        // screen that is gone.
        if (locationHelper.locationClient != null) {
            locationHelper.locationClient.stopLocation();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_daka;
    }
}
