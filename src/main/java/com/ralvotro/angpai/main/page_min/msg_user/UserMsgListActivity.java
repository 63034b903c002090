/*
 * Lists the kinds of personal information the app collects, under an intro text that names the
 * app, and makes each of six rows a shortcut. The name and contact rows only close the screen. The
 * address, search and order rows open their own screens. The qualification row shows a loading
 * view and requests the home page through PublicHttp, with UserMsgQualCallback holding this
 * activity for the reply.
 */
package com.ralvotro.angpai.main.page_min.msg_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.module.hunt_list.HuntNewActivity;
import com.ralvotro.angpai.module.order.OrderMangerActivity;
import com.ralvotro.angpai.ui.activits.AddressActivity;

import app.user.listener.UserMsgQualCallback;

public class UserMsgListActivity extends BaseXActivity {
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("个人信息清单");
    }

    @Override
    public final void initView() {
        super.initView();
        TextView zfms = findViewById(R.id.msg_user_title);
        // The intro is built at runtime from the app name resource followed by a fixed privacy
        // statement, so it follows whatever name the resources give.
        zfms.setText(getString(R.string.app_name) + "尊重并保护您的隐私，并将依照适用法律的要求在处理个人信息过程中采取必要的保护措施以保证您个人信息的安全性。为了向您提供基本功能以及附加功能，我们需要收集您的个人信息，或者申请打开您设备的特定权限。以下我们将逐一说明您个人信息的收集情况，以便您快速查询。");
        // Only the ids in this array get this activity as their click handler, so a row left out
        // here never reaches the switch in onClick.
        setOnClick(new int[]{
                R.id.msg_user_xm,
                R.id.msg_user_lxfs,
                R.id.msg_user_dzhi,
                R.id.msg_user_sous,
                R.id.msg_user_dindan,
                R.id.msg_user_zizhi
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.msg_user_xm:
                finish();
                break;
            case R.id.msg_user_lxfs:
                finish();
                break;
            case R.id.msg_user_dzhi:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.msg_user_sous:
                HuntNewActivity.start(this);
                break;
            case R.id.msg_user_dindan:
                // Opens order management with 0 as its argument.
                OrderMangerActivity.start(this, 0);
                break;
            case R.id.msg_user_zizhi:
                // The loading view goes up before the asynchronous request starts.
                showLoadingView();
                PublicHttp.getInstance().getHomePage(new UserMsgQualCallback(this));
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_msg_list;
    }
}
