/*
 * Reloads the cards of the CashCardView owned by its AddBankCardClick whenever the add-card popup
 * fires any view-change callback, ignoring its type and arguments.
 */
package com.ralvotro.angpai.module.pay_new.view;

import com.ralvotro.angpai.base.OnAppListener;

public final class CashCardRefreshListener implements OnAppListener.OnViewChangeListener {

    public final AddBankCardClick handler;

    public CashCardRefreshListener(AddBankCardClick handler) {
        this.handler = handler;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        handler.cardView.loadCards(true);
    }

}
