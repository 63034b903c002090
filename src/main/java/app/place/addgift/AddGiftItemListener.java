/*
 * Keeps the SureAddGiftView that owns the gift rows; the interface has no methods to implement.
 */
package app.place.addgift;

import com.ralvotro.angpai.module.place.view.SureAddGiftView;

import app.place.gift.GiftItemChildClickListener;

public final class AddGiftItemListener implements GiftItemChildClickListener {
    public final SureAddGiftView view;

    public AddGiftItemListener(SureAddGiftView view) {
        this.view = view;
    }
}
