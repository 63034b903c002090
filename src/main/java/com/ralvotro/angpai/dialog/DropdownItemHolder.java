/*
 * Caches the label TextView of one dropdown row and is stored as that row's tag.
 */
package com.ralvotro.angpai.dialog;

import android.widget.TextView;

public final class DropdownItemHolder {
    public TextView label;

    public DropdownItemHolder() {
    }
}
