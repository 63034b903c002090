/*
 * One object acts as the item-click, dismiss and click listener for a dialog and shares that
 * dialog and an optional presenter across them. Both public fields must be set before any event
 * arrives.
 */
package com.ralvotro.angpai.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.ralvotro.angpai.module.place.InvoiceSelectRefreshListener;

public final class OrderSureDropdownListener implements
        AdapterView.OnItemClickListener,
        DialogInterface.OnDismissListener,
        View.OnClickListener {
    public InvoiceSelectRefreshListener presenter;
    public Dialog dialog;

    @Override
    public final void onClick(View view) {
        // the dialog is dismissed whether or not a presenter is set
        dialog.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // With no presenter the dismissed dialog is dismissed once more, and with a presenter
        // nothing further happens.
        if (presenter == null) {
            dialogInterface.dismiss();
        }

    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Dialog dialog = this.dialog;
        InvoiceSelectRefreshListener presenter = this.presenter;
        // A presenter receives the dialog and the tapped position and decides what happens next,
        // and without one the tap only closes the dialog.
        if (presenter != null) {
            presenter.selectInvoice(dialog, position);
        } else {
            dialog.dismiss();
        }

    }
}
