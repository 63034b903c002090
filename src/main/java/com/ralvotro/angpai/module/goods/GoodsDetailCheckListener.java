/*
 * Radio-group listener shared by two screens: its type picks which host activity it casts to and
 * which pair of fragments it toggles.
 */
package com.ralvotro.angpai.module.goods;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.module.increment.IncrementOrderActivity;

public final class GoodsDetailCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    public final AppCompatActivity activity;

    public GoodsDetailCheckListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Type 0 expects a GoodsDetailActivity and any other type expects an
        // IncrementOrderActivity; a mismatched host throws ClassCastException.
        switch (this.type) {
            case 0:
                GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) activity;
                // Only rb_2 shows the detail fragment; any other checked id, including -1 when the
                // group is cleared, shows the goods fragment.
                if (checkedId == R.id.rb_2) {
                    goodsDetailActivity.showFragment(goodsDetailActivity.detailFragment);
                } else {
                    goodsDetailActivity.showFragment(goodsDetailActivity.goodsFragment);
                }
                break;
            default:
                IncrementOrderActivity incrementOrderActivity = (IncrementOrderActivity) this.activity;
                if (checkedId == R.id.rb_type_1) {
                    incrementOrderActivity.showFragment(incrementOrderActivity.typeOneFragment);
                } else {
                    incrementOrderActivity.showFragment(incrementOrderActivity.otherTypeFragment);
                }
                break;
        }
    }
}
