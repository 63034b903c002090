/*
 * Serves as a shared callback whose target and behaviour depend on type. onDownloadProgress
 * expects a DialogClickListener target and maps download states onto the update button and
 * progress bar. onRefresh with type 0 shows AddressActivity's loading view and submits its user
 * request. Any other type only shows BindPhoneActivity's loading view.
 */
package com.ralvotro.angpai.ui.activits;

import com.lornelio.xbase.ui.other.CmToast;
import com.lornelio.xbase.xui.listener.ILoadRefresh;
import com.ralvotro.angpai.base.dao.CommonApi;

public final class RefreshDispatcher implements ILoadRefresh, com.lornelio.xbase.ui.load.ILoadRefresh {
    public final int type;
    public final Object target;

    public RefreshDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * State 2 means finished, 1 means downloading with msg as the percent, 4 means failed, and
     * anything else resets the button. For example, (1, 37) shows 37% and sets the bar to 37,
     * while (1, 0) shows the downloading text.
     */
    public void onDownloadProgress(int state, int msg) {
        DialogClickListener dialogClickListener1 = (DialogClickListener) this.target;
        if (state == 2) {
            dialogClickListener1.activity.updateButton.setText("立即安装");
        } else if (state == 1) {
            if (msg > 0) {
                dialogClickListener1.activity.updateButton.setText(msg + "%");
                dialogClickListener1.activity.progressBar.setProgress(msg);
            } else {
                dialogClickListener1.activity.updateButton.setText("下载中");
            }
        } else if (state == 4) {
            dialogClickListener1.activity.updateButton.setText("立即更新");
            CmToast.showLong(dialogClickListener1.activity, "安装包下载失败,请检查网络是否通畅");
        } else {
            dialogClickListener1.activity.updateButton.setText("立即更新");
        }
    }

    @Override
    public void onRefresh() {
        switch (type) {
            case 0:
                final AddressActivity mf = (AddressActivity) target;
                mf.loadingView.showLoading();
                CommonApi.buildUserPostApi().submit(new AddressActivity$2(mf));
                return;
            default:
                final BindPhoneActivity activity = (BindPhoneActivity) target;
                activity.loadingView.showLoad();
                return;
        }
    }
}
