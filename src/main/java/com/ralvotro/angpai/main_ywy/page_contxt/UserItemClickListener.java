/*
 * Performs the user switch when a list row is tapped. It posts the chosen user's id, stores the
 * returned token, then asks PublicHttp to refresh the current user. That result goes to
 * SwitchUserResultListener, and from there to the success dialog and SwitchDoneListener. The
 * activity's loading view covers the request.
 */
package com.ralvotro.angpai.main_ywy.page_contxt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.ywy.YwyUserBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import app.util2.AppUtils;
import toast.ToastUtils;

public final class UserItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChooseUserActivity activity;

    public UserItemClickListener(ChooseUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position is used directly as an index into the adapter's current data list.
        List<YwyUserBean> userBeans = activity.listView.getAdapter().getData();
        YwyUserBean bean = userBeans.get(position);
        activity.showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", bean.id);
        OKHttp.post(map, "https://shop.example/api/user/common/chooseUser", new StringCallBack<HttpRoot<String>>(activity) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                // The response content is the new token; it is stored before the user refresh is
                // requested.
                AppUtils.saveToken(response.body().content);
                PublicHttp.getInstance().getUpUser()
                        .setOnViewChangeListener(new SwitchUserResultListener(activity));
            }

            @Override
            public void onError(Response<HttpRoot<String>> response) {
                ToastUtils.showError(response);
            }

            @Override
            public void onFinish() {
                // Hides the loading view shown at the click, here in onFinish rather than
                // separately in the success and error paths.
                activity.hideLoadingView();
            }
        });
    }
}
