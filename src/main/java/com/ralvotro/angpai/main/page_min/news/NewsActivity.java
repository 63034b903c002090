/*
 * Message settings screen with a single switch. Its starting state comes from the stored "dxts"
 * preference, and changes go to a RememberCheckListener built with this activity and 1.
 */
package com.ralvotro.angpai.main.page_min.news;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_afront.RememberCheckListener;

/**
 * 消息设置
 */
public class NewsActivity extends BaseXActivity {

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("消息设置");
    }

    public TextView msgText;
    public SwitchCompat dxtsSwitch;

    @Override
    public final void initView() {
        super.initView();
        msgText = findViewById(R.id.dxts_msg);
        dxtsSwitch = findViewById(R.id.dxts_switch);
        msgText.setText("关闭后，" + getString(R.string.app_name) + "将不再根据您的个人偏好来推荐内容");
        // A missing "dxts" value defaults to 0, which shows the switch on. Any other stored
        // number, for example 1, shows it off.
        int dxts = (Integer) SPUtils.get(this, "dxts", 0);
        if (dxts == 0) {
            dxtsSwitch.setChecked(true);
        } else {
            dxtsSwitch.setChecked(false);
        }
        // The listener is attached only after setChecked, so restoring the saved state does not
        // trigger it.
        dxtsSwitch.setOnCheckedChangeListener(new RememberCheckListener(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_dxts;
    }
}
