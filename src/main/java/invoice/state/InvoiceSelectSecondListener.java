/*
 * Click handler that puts an InvoStateView into state 2. It is the mirror of the state 1 handler:
 * imgOne and txtOne get colour C1 and the check-ok icon, and imgTwo and txtTwo get C3 and the
 * check-no icon. It then reports code 100 with the new state to the view's listener.
 */
package invoice.state;

import android.view.View;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_min.invoice_manage.view.InvoStateView;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class InvoiceSelectSecondListener extends SingleClickListener {

    public final InvoStateView view;

    public InvoiceSelectSecondListener(InvoStateView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // state is written first, so the view already holds 2 when the listener receives it.
        view.state = 2;
        view.imgOne.setColorFilter(view.getContext().getColor(R.color.C1));
        view.imgTwo.setColorFilter(view.getContext().getColor(R.color.C3));
        view.txtOne.setTextColor(view.getContext().getColor(R.color.C1));
        view.txtTwo.setTextColor(view.getContext().getColor(R.color.C3));
        view.imgOne.setImageResource(R.drawable.icon_invo_check_ok);
        view.imgTwo.setImageResource(R.drawable.icon_invo_check_no);
        // getListener() is used without a null check, so a listener must be set on the view before
        // any click.
        view.getListener().onCallback(100, view.state);
    }
}
