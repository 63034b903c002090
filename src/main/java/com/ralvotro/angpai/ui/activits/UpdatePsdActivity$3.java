/*
 * Handles the password change request. Both outcomes dismiss the activity's loading dialog. Code
 * 200 shows a success toast and starts LoginActivity with 1; any other code shows the server
 * message, and a failed request shows a network-check toast.
 */
package com.ralvotro.angpai.ui.activits;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.main.page_afront.LoginActivity;

class UpdatePsdActivity$3 extends RequestBack<ResponseData<String>> {
    final UpdatePsdActivity activity;

    public UpdatePsdActivity$3(UpdatePsdActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(activity, "修改失败,请检查网络是否通畅");
        activity.loadDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseData<String> result) {
        activity.loadDialog.dismiss();
        if (result.getCode() == 200) {
            CmToast.showLong(activity, "修改成功");
            // The activity is not finished here; it is only passed as the starting context.
            LoginActivity.start(activity, 1);
        } else {
            CmToast.showLong(activity, result.getMessage());
        }
    }

    @Override
    public void onStart() {
    }
}
