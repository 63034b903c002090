/*
 * Handles a tap on an account row in SwitchActivity. It reads the AccountItem at the tapped
 * position, posts that account's username and id to the change-user endpoint, and on success saves
 * the returned token, asks PublicHttp to refresh the user, and starts the home screen. The loading
 * view shown before the post is hidden in onFinish.
 */
package com.ralvotro.angpai.main.page_min.switch_user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.min_bean.AccountItem;
import com.ralvotro.angpai.main.MainActivity;

import java.util.HashMap;

import app.util2.AppUtils;
import toast.ToastUtils;

public final class SwitchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SwitchActivity activity;

    public SwitchItemClickListener(SwitchActivity switchActivity) {
        this.activity = switchActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SwitchActivity switchActivity = activity;
        // The row is read from the activity's list adapter, not from the adapter argument; the
        // cast needs that data to hold AccountItem objects.
        AccountItem accountItem = (AccountItem) switchActivity.listView.getAdapter().getData().get(position);
        switchActivity.showLoadingView();
        HashMap param = new HashMap<>();
        param.put("username", accountItem.username);
        param.put("id", accountItem.id);
        OKHttp.post(param, "https://www.shop.example/api/user/common/changeUser", new StringCallBack<HttpRoot<String>>(switchActivity) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                ToastUtils.show("切换成功");
                // The response content is taken as the new token and saved before the user refresh
                // and the jump to home.
                AppUtils.saveToken(response.body().content);
                PublicHttp.getInstance().getUpUser();
                MainActivity.startHome(switchActivity);
            }

            @Override
            public void onError(Response<HttpRoot<String>> response) {
                // Error display is delegated to ToastUtils.showError with the whole response.
                ToastUtils.showError(response);
            }

            @Override
            public void onFinish() {
                switchActivity.hideLoadingView();
            }
        });
    }
}
