/*
 * Shows the rebate rules dialog when the cart tip answer arrives after a rule click. It reads the
 * rebate text from the CartRoot in obj[0] and opens an XXDialogPop on the click listener's
 * activity. The callback code is not checked, and any exception, such as a missing argument or
 * null rebateInfo, is swallowed, so no dialog appears.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.XXDialogPop;
import com.ralvotro.angpai.bean.cart_bean.CartRoot;
import com.ralvotro.angpai.bean.fanli_bean.FanliRebateInfo;

public final class RebateRuleListener implements OnAppListener.OnHttpListener {

    public final RebateTipClickListener clickListener;

    public RebateRuleListener(RebateTipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onCallback(int what, Object... obj) {
        try {
            CartRoot root = (CartRoot) obj[0];
            // 弹出提示
            XXDialogPop hhp = new XXDialogPop(clickListener.activity);
            FanliRebateInfo rule = root.rebateInfo;
            hhp.setDialog("返利规则", rule.msg);
            hhp.show();
        } catch (Exception e) {}
    }
}
