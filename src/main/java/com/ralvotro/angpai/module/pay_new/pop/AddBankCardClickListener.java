/*
 * Routes clicks in AddBankCardPop by action: 0 closes the popup, 1 selects the deposit tab, and
 * any other value selects tab 2, the credit tab. The popup wires 0 to its close icon and 1 and 2
 * to its tabs.
 */
package com.ralvotro.angpai.module.pay_new.pop;

import android.view.View;

public final class AddBankCardClickListener implements View.OnClickListener {
    public final int action;
    public final AddBankCardPop pop;
    public AddBankCardClickListener(AddBankCardPop pop,int action) {
        this.action=action;
        this.pop=pop;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                pop.dismiss();
                break;
            case 1:
                //选择tab
                pop.selectTab(1);
                break;
            default:
                //选择tab
                pop.selectTab(2);
                break;
        }

    }
}
