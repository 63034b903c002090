package callback;

import com.ralvotro.angpai.module.pay_new.view.PayResultCallback;

/**
 * Listener of a bank-card payment row: the pay state the row stands for and the pay list adapter
 * that draws it, so a card picked in the row can be written back and redrawn.
 */
public final class CardSelectCallback implements PayResultCallback {
    public final Object adapter;
    public final Object payState;

    public CardSelectCallback(Object adapter, Object payState) {
        this.adapter = adapter;
        this.payState = payState;
    }
}
