/*
 * Screen that lists other accounts the current user can switch to. initView binds the views,
 * initData fetches the account data behind a loading indicator that onFinish hides, and
 * initListener attaches SwitchItemClickListener to the list adapter, which carries out the switch.
 * The response picks one of two layouts: a non-empty list shows the phone and the other-accounts
 * section, while an empty list hides that section and shows a hint instead.
 */
package com.ralvotro.angpai.main.page_min.switch_user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.min_bean.AccountData;

import java.util.ArrayList;

import toast.ToastUtils;

public class SwitchActivity extends BaseXActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_switch;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("切换用户");
    }

    public static final int DEFAULT_TYPE = 0;

    /**
     * Bound in initView; SwitchItemClickListener reads the tapped AccountItem from this view's
     * adapter data.
     */
    public SwithListView listView;
    public TextView nameView;
    public TextView companyView;
    public TextView phoneView;
    public TextView hintView;
    public LinearLayout otherUnitView;

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        // The loading view shown above is hidden only from onFinish.
        OKHttp.get("https://www.shop.example/api/user/common/multipleList", new StringCallBack<HttpRoot<AccountData>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<AccountData>> response) {
                AccountData accountData = response.body().content;
                // Name and company are shown in both branches; only the phone, the hint and the
                // list depend on whether other accounts exist.
                nameView.setText(accountData.getUsername());
                companyView.setText(accountData.getBusiness_name());

                // getList must be non-null here; a size of zero falls through to the hint branch.
                if (accountData.getList().size() > 0) {
                    hintView.setVisibility(View.GONE);
                    phoneView.setText(accountData.getMobile());
                    listView.setData(accountData.getList());
                    otherUnitView.setVisibility(View.VISIBLE);
                } else {
                    // With no mobile number the hint states that none is bound; otherwise the
                    // number is placed inside the message.
                    if (TextUtils.isEmpty(accountData.getMobile())) {
                        hintView.setText("暂未绑定手机号");
                    } else {
                        hintView.setText("手机号为" + accountData.getMobile() + "暂无其他用户");
                    }
                    hintView.setVisibility(View.VISIBLE);
                    // An empty list still goes through setData and refresh, so entries from an
                    // earlier load are cleared.
                    listView.setData(new ArrayList<>());
                    otherUnitView.setVisibility(View.GONE);

                }
            }

            @Override
            public void onError(Response<HttpRoot<AccountData>> response) {
                // The message of the exception on the failed response is shown as a toast.
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // listView must already be bound by initView, or getAdapter is called on null.
        listView.getAdapter().setOnItemClickListener(new SwitchItemClickListener(this));

    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.swith_list_view);
        nameView = findViewById(R.id.tv_name);
        companyView = findViewById(R.id.tv_company);
        phoneView = findViewById(R.id.tv_phone);
        hintView = findViewById(R.id.tv_hint);
        otherUnitView = findViewById(R.id.unit_other);
    }
}
