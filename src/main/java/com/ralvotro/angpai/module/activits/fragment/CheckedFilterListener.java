/*
 * Turns a radio-button choice in the discount list header into a filter value on DiscountFragment,
 * then reloads the list. Kind 0 sets typeFilter from the type buttons; any other kind sets
 * zqFilter from the zq buttons.
 */
package com.ralvotro.angpai.module.activits.fragment;

import android.widget.RadioGroup;

import com.ralvotro.angpai.R;

public final class CheckedFilterListener implements RadioGroup.OnCheckedChangeListener {

    public final DiscountFragment fragment;
    public final int kind;

    public CheckedFilterListener(DiscountFragment fragment, int r) {
        this.kind = r;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // An id that matches none of the buttons in its branch leaves the filter as it was, but
        // the list still reloads.
        switch (kind) {
            case 0: {
                if (i == R.id.rb_1) {
                    this.fragment.typeFilter = 0;
                } else if (i == R.id.rb_2) {
                    this.fragment.typeFilter = 1;
                } else if (i == R.id.rb_3) {
                    // The values are not consecutive: the third type button gives 3, not 2.
                    this.fragment.typeFilter = 3;
                }
                fragment.refreshAndLoading();
                break;
            }
            default: {
                if (i == R.id.rb_zq_1) {
                    this.fragment.zqFilter = 0;
                } else if (i == R.id.rb_zq_2) {
                    this.fragment.zqFilter = 1;
                } else if (i == R.id.rb_zq_3) {
                    // The zq values likewise skip numbers: the five buttons give 0, 1, 4, 7 and 8.
                    this.fragment.zqFilter = 4;
                } else if (i == R.id.rb_zq_4) {
                    this.fragment.zqFilter = 7;
                } else if (i == R.id.rb_zq_5) {
                    this.fragment.zqFilter = 8;
                }
                fragment.refreshAndLoading();
                break;
            }
        }
    }
}
