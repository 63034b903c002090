/*
 * Handles the result of refreshing user data after a switch. Only callback type 17 is acted on: it
 * logs, then shows a confirmation dialog over the activity whose button hands off to
 * SwitchDoneListener. Every other type is ignored.
 */
package com.ralvotro.angpai.main_ywy.page_contxt;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.XXDialogPop;

public final class SwitchUserResultListener implements OnAppListener.OnViewChangeListener {
    public final ChooseUserActivity callback;

    public SwitchUserResultListener(ChooseUserActivity callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallback(int type, Object... values) {
        switch (type) {
            case 17:
                LogUtils.e("更新用户信息完毕");
                new XXDialogPop(callback)
                        .setDialog("切换用户成功", "确定", new SwitchDoneListener(callback))
                        .show();
                break;
        }
    }
}
