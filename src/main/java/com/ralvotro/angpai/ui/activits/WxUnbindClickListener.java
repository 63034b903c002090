/*
 * Handles the unbind confirmation dialog from WXBindActivity. The left button only closes the
 * dialog. The right button closes it, shows the activity's loading view and submits the unbind
 * request. On completion, it dismisses the loading view and reports the outcome by toast,
 * switching the page to unbound only when the response code is 200.
 */
package com.ralvotro.angpai.ui.activits;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.loading.LoadingView;
import com.ralvotro.angpai.bean.base.ResponseData;

public final class WxUnbindClickListener implements DialogUI.OnClickBack {
    public final WXBindActivity activity;

    public WxUnbindClickListener(WXBindActivity wXBindActivity) {
        this.activity = wXBindActivity;
    }

    @Override
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        WXBindActivity activity = this.activity;
        // Created on first use and stored on the activity, so later attempts reuse the same view.
        if (activity.loadingView == null) {
            activity.loadingView = new LoadingView(activity);
        }
        activity.loadingView.show();
        CommonApi.buildUnWxBindApi().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onFailed(ERR err) {
                if (activity.loadingView != null) {
                    activity.loadingView.dismiss();
                }
                // Failure always shows a fixed message, and the bind panel stays as it was.
                CmToast.showLong(activity, "解绑失败,请检查网络是否通畅");
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> rs) {
                if (activity.loadingView != null) {
                    activity.loadingView.dismiss();
                }
                // Any code other than 200 leaves the page bound and shows the server's message
                // instead.
                if (rs.getCode() == 200) {
                    CmToast.showLong(activity, "解绑成功");
                    activity.updateBindStatus(false);
                } else {
                    CmToast.showLong(activity, rs.getMessage());
                }

            }

        });
    }
}
