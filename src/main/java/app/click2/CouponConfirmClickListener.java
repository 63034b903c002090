/*
 * A debounced click confirms the coupon choice. It passes code 100 and the popup's amount to the
 * popup's listener when one is set, then dismisses the popup.
 */
package app.click2;

import android.view.View;

import com.ralvotro.angpai.module.place.pop.SureChooseCouponPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class CouponConfirmClickListener extends SingleClickListener {
    public final SureChooseCouponPop pop;

    public CouponConfirmClickListener(SureChooseCouponPop sureChooseCouponPop) {
        this.pop = sureChooseCouponPop;
    }

    @Override // com.ralvotro.angpai.tools.SingleClickListener
    public final void onNoDoubleClick(View view) {
        SureChooseCouponPop sureChooseCouponPop = this.pop;
        if (sureChooseCouponPop.getListener() != null) {
            sureChooseCouponPop.getListener().onCallback(100, sureChooseCouponPop.amount);
        }
        // The popup is dismissed even when no listener was set.
        sureChooseCouponPop.dismiss();
    }
}
