/*
 * Hosts the promotion list: the activity only sets its title and places a ColumnItemFragment in
 * mod_content.
 */
package com.ralvotro.angpai.module.activits;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.module.columncx.item.ColumnItemFragment;

/**
 * 促销专区: 按栏目筛选的促销商品。
 */
public class DiscountActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.mod_activity_frame;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("促销专区");
        // replace puts a new fragment in mod_content each time initCreate runs, so the container
        // holds only this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.mod_content, new ColumnItemFragment()).commit();
    }
}
