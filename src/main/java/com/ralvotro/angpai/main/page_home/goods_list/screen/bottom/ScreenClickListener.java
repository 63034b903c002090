/*
 * Handles clicks on the four goods tag boxes, which allow at most one choice among special, flash
 * sale, gift and discount. A click reads the box's new state; checking one box unchecks the other
 * three, writes its own value and clears the others' fields, while unchecking clears only its own
 * field. Special and gift use the SpecialType and GiftType strings, while flash sale and discount
 * share the label number, 36 or 37, with -1 for none.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.bottom;

import android.view.View;

import com.ralvotro.angpai.bean.common.GoodsWords;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * 0 is special, 1 flash sale, 2 gift, and any other value discount.
     */
    public final int index;
    public final BottomScreenFragment fragment;

    public ScreenClickListener(BottomScreenFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                BottomScreenFragment bottomScreenFragment = this.fragment;
                // A CheckBox toggles before its click listener runs, so this is the state the user
                // just chose.
                boolean checked = bottomScreenFragment.specialCheck.isChecked();
                GoodsWords words = bottomScreenFragment.getWords();
                if (words != null) {
                    if (checked) {
                        // Unchecking the other boxes in code does not fire their click listeners,
                        // so this branch has to clear their filter fields itself.
                        bottomScreenFragment.flashSaleCheck.setChecked(false);
                        bottomScreenFragment.giftCheck.setChecked(false);
                        bottomScreenFragment.discountCheck.setChecked(false);
                        words.SpecialType = "all_special";
                        words.GiftType = "";
                        words.label = -1;
                    } else {
                        // GiftType and label were already cleared when this box was checked, so
                        // only SpecialType needs clearing.
                        words.SpecialType = "";
                    }
                }
                return;
            }
            case 1: {
                BottomScreenFragment bottomScreenFragment = this.fragment;
                boolean checked = bottomScreenFragment.flashSaleCheck.isChecked();
                GoodsWords words = bottomScreenFragment.getWords();
                if (words != null) {
                    if (checked) {
                        bottomScreenFragment.specialCheck.setChecked(false);
                        bottomScreenFragment.giftCheck.setChecked(false);
                        bottomScreenFragment.discountCheck.setChecked(false);
                        // Flash sale and discount share label, so checking either one overwrites
                        // the other. For example, discount on and then flash sale on leaves label
                        // at 36.
                        words.label = 36;
                        words.SpecialType = "";
                        words.GiftType = "";
                    } else {
                        // Label -1 means neither flash sale nor discount is selected.
                        words.label = -1;
                    }
                }
                return;
            }
            case 2: {
                BottomScreenFragment bottomScreenFragment = this.fragment;
                boolean checked = bottomScreenFragment.giftCheck.isChecked();
                GoodsWords words = bottomScreenFragment.getWords();
                if (words != null) {
                    if (checked) {
                        bottomScreenFragment.specialCheck.setChecked(false);
                        bottomScreenFragment.flashSaleCheck.setChecked(false);
                        bottomScreenFragment.discountCheck.setChecked(false);
                        words.GiftType = "all_send";
                        words.SpecialType = "";
                        words.label = -1;
                    } else {
                        words.GiftType = "";
                    }
                }
                return;
            }
            default: {
                BottomScreenFragment bottomScreenFragment = this.fragment;
                boolean checked = bottomScreenFragment.discountCheck.isChecked();
                GoodsWords words = bottomScreenFragment.getWords();
                if (words != null) {
                    if (checked) {
                        bottomScreenFragment.specialCheck.setChecked(false);
                        bottomScreenFragment.flashSaleCheck.setChecked(false);
                        bottomScreenFragment.giftCheck.setChecked(false);
                        words.label = 37;
                        words.SpecialType = "";
                        words.GiftType = "";
                    } else {
                        words.label = -1;
                    }
                }
                return;
            }
        }
    }
}
