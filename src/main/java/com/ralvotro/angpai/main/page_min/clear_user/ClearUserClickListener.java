/*
 * Handles the confirm tap on the account-cancellation screen. It first requires the agreement
 * checkbox to be ticked. It then shows the activity's loading view and submits the cancellation
 * request built by CommonApi. On a 200 response it toasts success and opens the login screen. Once
 * either the success or the failure callback runs, the loading view is hidden; onStart does
 * nothing.
 */
package com.ralvotro.angpai.main.page_min.clear_user;

import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.main.page_afront.LoginActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

import toast.ToastUtils;

public final class ClearUserClickListener extends SingleClickListener {
    public final ClearXUserActivity activity;

    public ClearUserClickListener(ClearXUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // Without the tick, only a long toast appears and no request is sent.
        if (!activity.agreeCheckBox.isChecked()) {
            CmToast.showLong(activity, "请认真阅注意事项");
            return;
        }
        activity.showLoadingView();
        CommonApi.buildInvalid().submit(new RequestBack<ResponseData<Boolean>>() {
            @Override
            public void onFailed(ERR err) {
                activity.hideLoadingView();
            }

            @Override
            public void onSuccess(ResponseData<Boolean> data) {
                activity.hideLoadingView();
                // Any other code hides the loader and shows nothing, leaving the user on this
                // page.
                if (data.getCode() == 200) {
                    ToastUtils.show("注销成功");
                    LoginActivity.start(activity, 1);
                }
            }

            @Override
            public void onStart() {

            }
        });
    }
}
