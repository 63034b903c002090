package app.cart.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralvotro.angpai.bean.cart_bean.CartZhepBean;

/**
 * Keeps what is typed in a gift row in its bean: kind 0 the quantity, kind 1 the price. Empty or
 * unreadable input counts as 0 (not entered).
 */
public final class EditWatcher implements TextWatcher {
    public final CartZhepBean bean;
    public final int kind;

    public EditWatcher(CartZhepBean bean, int kind) {
        this.bean = bean;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        double value = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                value = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        if (kind == 0) {
            bean.zpEdtNum = value;
        } else {
            bean.zpEdtPrice = value;
        }
    }
}
