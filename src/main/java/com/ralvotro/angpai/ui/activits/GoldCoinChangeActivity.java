/*
 * Gold coin exchange screen. onCreateUI inflates the layout, binds views through ButterKnife, sets
 * the title bar texts and places a GoldRechargeFragment into fragment_content. It also creates an
 * AdvFragment and keeps it in advFragment, where GoldCoinChangeActivity$1 later pushes poster
 * items. The right title text closes this screen and opens MeansActivity with 7.
 */
package com.ralvotro.angpai.ui.activits;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.module.means.MeansActivity;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;
import com.ralvotro.angpai.ui.base.AdvFragment;
import com.ralvotro.angpai.ui.fragments.GoldRechargeFragment;

public class GoldCoinChangeActivity extends BaseActivity {

    public static final int defaultCode = 0;

    @BindView(R.id.tv_title_center) TextView tvTitleCenter;
    @BindView(R.id.tv_title_right) TextView tvTitleRight;

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goldcoin_change);
        // Binding must follow setContentView so the BindView fields can find their views; before
        // it they are null.
        ButterKnife.bind(this);

        tvTitleCenter.setText("金币兑换");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("我的金币");

        advFragment = AdvFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction t = fragmentManager.beginTransaction();
        Bundle data = new Bundle();
        Fragment fragment = new GoldRechargeFragment();
        fragment.setArguments(data);
        // replace clears whatever fragment currently sits in fragment_content before adding this
        // one.
        t.replace(R.id.fragment_content, fragment);
        t.commit();
    }

    public AdvFragment advFragment;

    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_title_right:
                // This screen finishes before MeansActivity starts, so it is no longer in the back
                // stack behind MeansActivity.
                finish();
                MeansActivity.start(GoldCoinChangeActivity.this, 7);
                break;
        }
    }
}
