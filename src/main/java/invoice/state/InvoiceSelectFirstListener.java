/*
 * Click handler that puts an InvoStateView into state 1. It gives imgTwo and txtTwo colour C1 and
 * the check-ok icon, and gives imgOne and txtOne colour C3 and the check-no icon. It then reports
 * code 100 with the new state to the view's listener.
 */
package invoice.state;

import android.view.View;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_min.invoice_manage.view.InvoStateView;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class InvoiceSelectFirstListener extends SingleClickListener {

    public final InvoStateView view;

    public InvoiceSelectFirstListener(InvoStateView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // state is written first, so the view already holds 1 when the listener receives it.
        view.state = 1;
        view.imgTwo.setColorFilter(view.getContext().getColor(R.color.C1));
        view.imgOne.setColorFilter(view.getContext().getColor(R.color.C3));
        view.txtTwo.setTextColor(view.getContext().getColor(R.color.C1));
        view.txtOne.setTextColor(view.getContext().getColor(R.color.C3));
        view.imgTwo.setImageResource(R.drawable.icon_invo_check_ok);
        view.imgOne.setImageResource(R.drawable.icon_invo_check_no);
        // getListener() is used without a null check, so a listener must be set on the view before
        // any click.
        view.getListener().onCallback(100, view.state);
    }
}
