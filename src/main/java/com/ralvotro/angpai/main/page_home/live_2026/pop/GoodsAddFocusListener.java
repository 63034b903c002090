/*
 * Wires the add-goods popup's count check to focus loss: when focus leaves the field, checkCount
 * runs, and gaining focus does nothing.
 */
package com.ralvotro.angpai.main.page_home.live_2026.pop;

import android.view.View;

// 输入框失焦时校验数量
public final class GoodsAddFocusListener implements View.OnFocusChangeListener {
    public final Live06GoodsAddPop goodsAddPop;
    public GoodsAddFocusListener(Live06GoodsAddPop goodsAddPop) { this.goodsAddPop = goodsAddPop; }
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Live06GoodsAddPop pop = this.goodsAddPop;
        int defaultIndex = Live06GoodsAddPop.DEFAULT_INDEX;
        if (!hasFocus) {
            pop.checkCount();
        } else {
            pop.getClass();
        }

    }
}
