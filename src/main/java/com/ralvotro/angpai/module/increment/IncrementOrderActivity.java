/*
 * Both list fragments are created once in initCreate, so switching back and forth reuses the same
 * instances. showFragment puts the given fragment into mod_content by replacement.
 */
package com.ralvotro.angpai.module.increment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.module.goods.GoodsDetailCheckListener;
import com.ralvotro.angpai.module.means.fragment.RechargeMeansFragment;
import com.ralvotro.angpai.ui.fragments.FileDownloader;

/**
 * 增值订单: "账期订单"(rb_type_1)与"充值记录"两个列表, 由单选切换(GoodsDetailCheckListener 1)。
 */
public class IncrementOrderActivity extends BaseXActivity {
    public FileDownloader typeOneFragment;
    public RechargeMeansFragment otherTypeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.mod_activity_increment;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("增值订单");
        typeOneFragment = new FileDownloader();
        otherTypeFragment = new RechargeMeansFragment();
    }

    @Override
    public void initListener() {
        super.initListener();
        RadioGroup group = findViewById(R.id.mod_type_group);
        // The listener is installed before rb_type_1 is checked, so that first check reaches it as
        // a selection change.
        group.setOnCheckedChangeListener(new GoodsDetailCheckListener(this, 1));
        ((RadioButton) findViewById(R.id.rb_type_1)).setChecked(true);
    }

    public void showFragment(Fragment fragment) {
        // replace removes whatever fragment mod_content held before, and commit carries out the
        // swap asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.mod_content, fragment).commit();
    }
}
