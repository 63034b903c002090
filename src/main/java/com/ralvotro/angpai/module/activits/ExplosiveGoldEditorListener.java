/*
 * Runs a keyword search when the keyboard's search action is pressed in the search box: the box's
 * text becomes goodsWords.keyWords, the keyboard is hidden and the goods list is reloaded.
 */
package com.ralvotro.angpai.module.activits;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.tools.KeyboardUtils;

public final class ExplosiveGoldEditorListener implements TextView.OnEditorActionListener {
    public final ExplosiveGoldActivity activity;

    public ExplosiveGoldEditorListener(ExplosiveGoldActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; returning false for any other action leaves it to the
        // default handling.
        if (actionId != 3) {
            return false;
        }
        String str = com.fuiou.pay.lib.bank.activity.a_2.j(this.activity.searchEdit);
        GoodsWords goodsWords = this.activity.goodsWords;
        goodsWords.keyWords = str;
        KeyboardUtils.hideKeyboard(this.activity);
        this.activity.goodsListView.refreshAndLoading();
        return true;
    }
}
