/*
 * The payment success screen. It sets a "payment successful" title and asks the server for the
 * choujiang status, so that ChoujiangStatusCallback can show a popup. It also routes its buttons,
 * where home and about open different screens for salesmen and for other users.
 */
package com.ralvotro.angpai.module.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main_ywy.YwyActivity;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

import app.util2.AppUtils;

import java.util.HashMap;

public class PayFinishActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Override
    public final void onCreateUI(Bundle bundle) {
        setContentView(R.layout.activity_pay_finish);
        // Binding must happen before tvTitleCenter is used on the next line.
        ButterKnife.bind(this);
        this.tvTitleCenter.setText("支付成功");
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("orderType", -1);
        }
        // The request body is empty. The activity serves as both the owner and the Context of the
        // callback.
        OKHttp.post(new HashMap<>(), "https://www.shop.example/api/promotion/get_choujiang_status", new ChoujiangStatusCallback(this, this));
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_home, R.id.tv_btn_about})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_btn_back) {
            finish();
            return;
        }
        // Home sends salesmen to YwyActivity with type 0 and others to MainActivity tab 0. About
        // sends them to YwyActivity with type 2 or to MainActivity tab 3. Any other id does
        // nothing.
        if (id != R.id.tv_btn_about) {
            if (id == R.id.tv_btn_home) {
                if (AppUtils.isSalesman()) {
                    Intent intent = new Intent(this, YwyActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    return;
                }
                MainActivity.startWithTab(this, 0);
                return;
            }
            return;
        }
        if (AppUtils.isSalesman()) {
            Intent intent2 = new Intent(this, YwyActivity.class);
            intent2.putExtra("type", 2);
            startActivity(intent2);
            return;
        }
        MainActivity.startWithTab(this, 3);
    }
}
