/*
 * Recolours the search button as the search text changes, using one colour whenever the box holds
 * at least one character and another when it is empty; the before-change and on-change callbacks
 * do nothing.
 */
package com.ralvotro.angpai.module.activits;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

public final class ExplosiveGoldTextWatcher implements TextWatcher {
    public final ExplosiveGoldActivity activity;

    public ExplosiveGoldTextWatcher(ExplosiveGoldActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // Tested on the whole text, so any content at all, even only spaces, takes the first
        // colour.
        if (s.toString().length() > 0) {
            this.activity.searchButton.setTextColor(Color.parseColor("#3cbc2b"));
        } else {
            this.activity.searchButton.setTextColor(Color.parseColor("#c2c2c2"));
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
