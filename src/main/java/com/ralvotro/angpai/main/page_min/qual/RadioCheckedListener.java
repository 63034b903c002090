/*
 * Radio-group handler shared by five kinds of screen: kind says what target is and how a checked
 * button id becomes a value, after which that screen refreshes. Kinds 0 and 1 set authType on the
 * two add-qualification activities, store the list z0_2 returns for that type, and redraw with the
 * current editable flag. Kinds 2, 3 and any other value set type on a fragment and call
 * refreshAndLoading. The target must match the kind, or the cast throws ClassCastException.
 */
package com.ralvotro.angpai.main.page_min.qual;

import android.widget.RadioGroup;

import androidx.appcompat.app.z0_2;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.min_bean.qual.QualItemBean;
import com.ralvotro.angpai.bean.ywy.qual_ywy.QualYwyItemBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.QualYwyAddActivity;
import com.ralvotro.angpai.module.activits.fragment.ActivitsLadderFragment;
import com.ralvotro.angpai.module.activits.fragment.OrderListFragment;
import com.ralvotro.angpai.module.columncx.item.ColumnItemFragment;

import java.util.ArrayList;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public RadioCheckedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.kind) {
            case 0:
                QualAddActivity activity1 = (QualAddActivity) this.target;
                // An id that is neither apply button leaves authType at its previous value, yet
                // the item list is still reloaded and redrawn for it.
                if (i == R.id.rb_apply_1) {
                    activity1.authType = 1;
                } else if (i == R.id.rb_apply_2) {
                    activity1.authType = 2;
                } else {
                    int state = QualAddActivity.DEFAULT_STATE;
                }

                activity1.authItems = (ArrayList<QualItemBean>) z0_2.p().E(activity1.authType);
                activity1.setEditMode(activity1.editable);
                break;
            case 1:
                QualYwyAddActivity activity = (QualYwyAddActivity) this.target;
                if (i == R.id.rb_apply_1) {
                    activity.authType = 1;
                } else if (i == R.id.rb_apply_2) {
                    activity.authType = 2;
                } else {
                    int code = QualYwyAddActivity.DEFAULT_CODE;
                }

                activity.qualItems = (ArrayList<QualYwyItemBean>) z0_2.q().E(activity.authType);
                activity.setEditable(activity.editable);
                break;
            case 2:
                ActivitsLadderFragment fragment2 = (ActivitsLadderFragment) this.target;
                // Ids map in order, rb_1 to 0, rb_2 to 1 and rb_3 to 2; any other id keeps the old
                // type but still triggers a reload.
                if (i == R.id.rb_1) {
                    fragment2.type = 0;
                } else if (i == R.id.rb_2) {
                    fragment2.type = 1;
                } else if (i == R.id.rb_3) {
                    fragment2.type = 2;
                }

                fragment2.refreshAndLoading();
                break;
            case 3:
                OrderListFragment fragment1 = (OrderListFragment) this.target;
                switch (i) {
                    case R.id.rb_1:
                        fragment1.type = 0;
                        break;
                    case R.id.rb_2:
                        fragment1.type = 1;
                        break;
                    case R.id.rb_3:
                        fragment1.type = 2;
                }

                fragment1.refreshAndLoading();
                break;
            default:
                ColumnItemFragment fragment = (ColumnItemFragment) this.target;
                // Here rb_2 gives 2 and rb_3 gives 1, so the value order differs from the ladder
                // and order-list fragments above.
                if (i == R.id.rb_1) {
                    fragment.type = 0;
                } else if (i == R.id.rb_2) {
                    fragment.type = 2;
                } else if (i == R.id.rb_3) {
                    fragment.type = 1;
                }

                fragment.refreshAndLoading();
        }

    }
}
