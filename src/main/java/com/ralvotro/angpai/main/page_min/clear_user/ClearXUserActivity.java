/*
 * Account-cancellation screen. It inflates its layout, shows the title bar and fills the notice
 * texts with the app name. It also wires the confirm view to ClearUserClickListener, which reads
 * agreeCheckBox and drives this activity's loading view.
 */
package com.ralvotro.angpai.main.page_min.clear_user;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

// 注销账号。
public class ClearXUserActivity extends BaseXActivity {

    public TextView messageView;
    public TextView itemView;
    /**
     * Read by ClearUserClickListener at tap time, so it must be bound before any tap reaches that
     * listener.
     */
    public CheckBox agreeCheckBox;

    public TextView confirmView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_clear_user;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("账号注销");

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Uses confirmView, so initView must already have assigned it when this runs.
        confirmView.setOnClickListener(new ClearUserClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        messageView = findViewById(R.id.clear_msg);
        itemView = findViewById(R.id.clear_one);
        // Both texts insert the app_name string resource, so they follow whatever name that
        // resource holds.
        messageView.setText("很遗憾，" + getString(R.string.app_name) + "无法继续为您提供服务，感谢您一直以来的陪伴。注销账号前，我们需要对以下信息进行审核，以保证您的账户安全。");
        itemView.setText("(1) 自愿放弃在" + getString(R.string.app_name) + "商城的资产和虚拟权益。");

        agreeCheckBox = findViewById(R.id.zx_checkbox);
        confirmView = findViewById(R.id.zx_ok);
    }


}
