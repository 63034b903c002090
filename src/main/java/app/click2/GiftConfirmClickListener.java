/*
 * A debounced click confirms the gift choice: it reports code 100 with the popup's gift list to
 * its listener, then hides the popup.
 */
package app.click2;

import android.view.View;

import com.ralvotro.angpai.module.place.pop.SureGiftPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class GiftConfirmClickListener extends SingleClickListener {
    public final SureGiftPop pop;

    public GiftConfirmClickListener(SureGiftPop sureGiftPop) {
        this.pop = sureGiftPop;
    }

    @Override // com.ralvotro.angpai.tools.SingleClickListener
    public final void onNoDoubleClick(View view) {
        SureGiftPop sureGiftPop = this.pop;
        // The listener is used without a null check, so it must be set before this click.
        sureGiftPop.getListener().onCallback(100, sureGiftPop.giftList);
        sureGiftPop.hide();
    }
}
