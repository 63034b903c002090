/*
 * Routes taps in the lower menu list by the tapped item's menu name. Three names pass an activity
 * class (NewFeedbackActivity, SetActivity or SwitchActivity) to a_2.s. One name opens a web page,
 * and one shows a popup.
 */
package com.ralvotro.angpai.main.page_min.min;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.min_bean.MenuItem;
import com.ralvotro.angpai.main.page_min.feed.NewFeedbackActivity;
import com.ralvotro.angpai.main.page_min.min.pop.MinKefuPop;
import com.ralvotro.angpai.main.page_min.min.view.MinButView;
import com.ralvotro.angpai.main.page_min.set.SetActivity;
import com.ralvotro.angpai.main.page_min.switch_user.SwitchActivity;
import com.ralvotro.angpai.web.CommonWebActivity;

import app.util2.AppUtils;

public final class MinMenuClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MinFragment fragment;

    public MinMenuClickListener(MinFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MinButView mm=fragment.butView;
        MenuItem kk=(MenuItem)mm.getQtAdapter().getData().get(position);
        // Matching is by exact text, so a menu entry whose name matches none of these cases is
        // ignored when tapped.
        switch (kk.menuName){
            case "反馈":
                com.fuiou.pay.lib.bank.activity.a_2.s(fragment.getContext(), NewFeedbackActivity.class);
                break;
            case "设置":
                com.fuiou.pay.lib.bank.activity.a_2.s(fragment.getContext(), SetActivity.class);
                break;
            case "帮助中心":
                // Opens CommonWebActivity with the title 帮助中心 and a fixed help page address.
                CommonWebActivity.launchWithTitle(fragment.getContext(),"帮助中心","https://web.shop.example/#/help");
                break;
            case "切换用户":
                com.fuiou.pay.lib.bank.activity.a_2.s(fragment.getContext(), SwitchActivity.class);
                break;
            case "联系客服":
                // The popup is shown only when AppUtils.isUserComplete() returns true; otherwise
                // the tap has no effect here.
                if (AppUtils.isUserComplete()) {
                    MinKefuPop minKefuPop = new MinKefuPop(fragment.getContext(), 1);
                    minKefuPop.show();
                }
                break;
        }
    }
}
