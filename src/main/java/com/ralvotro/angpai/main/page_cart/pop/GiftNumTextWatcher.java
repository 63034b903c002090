/*
 * Writes the quantity typed into a gift row back to its GiftMzList and clamps it to the gift's
 * stock. CartGoodsListAdapter creates one watcher per bind and first removes the watcher stored in
 * the view's tag, so the watcher always writes to the gift currently shown.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.place_bean.GiftMzList;
import com.ralvotro.angpai.tools.NumberEditText;

public final class GiftNumTextWatcher implements TextWatcher {

    public final GiftMzList goods;
    public final CartGoodsListAdapter adapter;
    public final NumberEditText edit;

    public GiftNumTextWatcher(CartGoodsListAdapter adapter, GiftMzList goods, NumberEditText et) {
        this.adapter = adapter;
        this.goods = goods;
        this.edit = et;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        // An emptied field leaves goods.num unchanged.
        if (TextUtils.isEmpty(s)) return;

        try {
            int inputNum = Integer.parseInt(s.toString());
            double stock = goods.quantity;
            int finalNum = inputNum;

            // Example: with stock 4.0, typing 7 rewrites the field to 4 and sets num to 4. With
            // stock 4.5, typing 5 gives (int)4.5, which is 4.
            if (inputNum > stock) {
                finalNum = (int) stock;

                // 拦截循环并更新
                edit.removeTextChangedListener(this);
                // Writing the field would call afterTextChanged again, so the watcher is detached
                // around setText; the cursor is then moved to the end.
                edit.setText(String.valueOf(finalNum));
                edit.setSelection(edit.getText().length());
                edit.addTextChangedListener(this); // 恢复监听

                // 提示
                CmToast.showLong(CartGoodsListAdapter.getAdapterContext(adapter), "不能超过最大库存量");
            }

            // Inputs within stock also reach this line, so num follows every valid edit. If
            // parsing fails, for example on a value beyond int range, num is set to 1 while the
            // field keeps its text.
            goods.num = finalNum;

        } catch (Exception e) {
            // 输入非法，重置为 1
            goods.num = 1;
        }
    }
}
