/*
 * Handles checked changes on the bottom panel's two offer boxes and two coupon boxes, keeping at
 * most one box of each pair on. Index 0 or 1 writes words.preferential as 1 or 2, or 0 when both
 * are off; index 2 or 3 writes words.isCoupon as 1 or 0, or -1 when both are off. Unchecking the
 * partner box fires the partner's own listener inside setChecked, so both callbacks run and each
 * updates its own flag on the fragment.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.bottom;

import android.widget.CompoundButton;

import com.ralvotro.angpai.bean.common.GoodsWords;

public final class ScreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 is the first offer box, 1 the second, 2 the first coupon box, and any other value the
     * second coupon box.
     */
    public final int index;
    public final BottomScreenFragment fragment;

    public ScreenCheckListener(BottomScreenFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.index) {
            case 0:
                BottomScreenFragment bottomScreenFragment = this.fragment;
                boolean preferentialValue = isChecked;
                // With no filter object, the flag is not updated either.
                GoodsWords words = bottomScreenFragment.getWords();
                if (words != null) {
                    // The flag is recorded before the partner is unchecked, so the partner's
                    // nested callback sees this box on and does not clear the value. Trace: second
                    // box on (value 2), then the first box is checked. flag1 becomes true, the
                    // nested call sets flag2 false and leaves the value at 2, and then this branch
                    // writes 1.
                    bottomScreenFragment.preferentialChecked = preferentialValue;
                    if (preferentialValue) {
                        bottomScreenFragment.preferential2Check.setChecked(false);
                        words.preferential = 1;
                    }
                    // Reached when this box is unchecked while the partner is already off, for
                    // example when the user clears the only checked box.
                    if (!bottomScreenFragment.preferentialChecked && !bottomScreenFragment.preferential2Checked) {
                        words.preferential = 0;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BottomScreenFragment bottomScreenFragment2 = this.fragment;
                boolean preferential2Value = isChecked;
                GoodsWords words2 = bottomScreenFragment2.getWords();
                if (words2 != null) {
                    bottomScreenFragment2.preferential2Checked = preferential2Value;
                    if (preferential2Value) {
                        bottomScreenFragment2.preferentialCheck.setChecked(false);
                        words2.preferential = 2;
                    }
                    if (!bottomScreenFragment2.preferentialChecked && !bottomScreenFragment2.preferential2Checked) {
                        words2.preferential = 0;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                BottomScreenFragment bottomScreenFragment3 = this.fragment;
                boolean couponValue = isChecked;
                GoodsWords words3 = bottomScreenFragment3.getWords();
                if (words3 != null) {
                    bottomScreenFragment3.couponChecked = couponValue;
                    if (couponValue) {
                        bottomScreenFragment3.coupon2Check.setChecked(false);
                        // A checked first coupon box stores 1 and the second box stores 0, so -1,
                        // not 0, means no coupon filter.
                        words3.isCoupon = 1;
                    }
                    if (!bottomScreenFragment3.couponChecked && !bottomScreenFragment3.coupon2Checked) {
                        words3.isCoupon = -1;
                        return;
                    }
                    return;
                }
                return;
            default:
                BottomScreenFragment bottomScreenFragment4 = this.fragment;
                boolean coupon2Value = isChecked;
                GoodsWords words4 = bottomScreenFragment4.getWords();
                if (words4 != null) {
                    bottomScreenFragment4.coupon2Checked = coupon2Value;
                    if (coupon2Value) {
                        bottomScreenFragment4.couponCheck.setChecked(false);
                        words4.isCoupon = 0;
                    }
                    if (!bottomScreenFragment4.couponChecked && !bottomScreenFragment4.coupon2Checked) {
                        words4.isCoupon = -1;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
