/*
 * Shows the tiered-price area by placing an ActivitsLadderFragment in the shared frame layout, so
 * the list, search and filtering all live in that fragment.
 */
package com.ralvotro.angpai.module.activits;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.module.activits.fragment.ActivitsLadderFragment;

/**
 * 阶梯价专区: 阶梯价商品列表(可搜索、筛选)。
 */
public class LadderActivity extends BaseXActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.mod_activity_frame;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("阶梯价专区");
        // The fragment fills mod_content of mod_activity_frame only after the base setup and the
        // title are done.
        getSupportFragmentManager().beginTransaction().replace(R.id.mod_content, new ActivitsLadderFragment()).commit();
    }
}
