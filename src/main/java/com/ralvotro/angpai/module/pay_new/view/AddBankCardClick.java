/*
 * On click, opens an add-bank-card popup for the cash card view and, through
 * CashCardRefreshListener, reloads that view's cards when the popup reports a change.
 */
package com.ralvotro.angpai.module.pay_new.view;

import android.view.View;

import com.ralvotro.angpai.module.pay_new.pop.AddBankCardPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class AddBankCardClick extends SingleClickListener {

    public final CashCardView cardView;

    public AddBankCardClick(CashCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        AddBankCardPop pop = new AddBankCardPop(cardView.getContext(), 1);
        pop.tabType = 1;
        // The listener keeps this handler so it can reach cardView later.
        pop.setOnViewChangeListener(new CashCardRefreshListener(this));
        pop.show();
    }



}
