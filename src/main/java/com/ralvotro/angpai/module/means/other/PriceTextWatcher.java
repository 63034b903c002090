/*
 * Recolors CashActivity's amount unit label as the user types. afterTextChanged trims the amount
 * text and uses color resource C1 when anything remains and grey when nothing does, so spaces
 * alone count as empty. The other two callbacks do nothing.
 */
package com.ralvotro.angpai.module.means.other;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.ralvotro.angpai.R;

public final class PriceTextWatcher implements TextWatcher {
    public final CashActivity activity;

    public PriceTextWatcher(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.toString().trim().length();
        if (length > 0) {
            activity.tvPriceUnit.setTextColor(activity.getColor(R.color.C1));
        } else {
            activity.tvPriceUnit.setTextColor(Color.parseColor("#999999"));
        }
    }
}
