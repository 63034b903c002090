/*
 * Click handler shared by both feedback screens, chosen by action. Action 0 submits the form of a
 * TsDelActivity; any other value opens TsDelActivity from a LiveTsActivity. The held activity is
 * cast to the type each branch needs, so the action must match the screen it is attached to, or
 * the cast throws a ClassCastException.
 */
package com.ralvotro.angpai.main.page_home.live_2026.live_ts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

public final class TsClickListener extends SingleClickListener{

    public final int action;
    public final BaseXActivity activity;

    public TsClickListener(BaseXActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (action){
            case 0:
                // 提交反馈
                TsDelActivity activity1 = (TsDelActivity)activity;
                KeyboardUtils.hideActivityKeyboard(activity1);
                // 获取输入框的值
                String content = activity1.contentEdit.getText().toString();
                // 简单的非空校验
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入反馈内容");
                    return;
                }
                // feedbackType starts at 2 and is changed only by ComplaintTypeListener.
                int type = activity1.feedbackType;
                // The loading view shown here is hidden by TsDelActivity$3 on both success and
                // failure.
                activity1.showLoadingView();
                CommonApi.buildCreate(type, content).submit(new TsDelActivity$3(activity1));
                break;
            default:
                // 打开新建反馈页
                int defaultType = TsDelActivity.DEFAULT_TYPE;
                Context context = (LiveTsActivity)activity;
                Intent intent = new Intent(context, TsDelActivity.class);
                context.startActivity(intent);
                break;
        }
    }

}
