/*
 * Click handler for BalanceFragment whose behavior is chosen by the int action given at
 * construction, so one class can serve several views of that fragment.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.module.means.other.CashActivity;
import com.ralvotro.angpai.ui.activits.CommonListActivity;

public final class FragmentClickListener
implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only the value 0 is matched explicitly.
     */
    public final int action;
    public final BalanceFragment fragment;

    public FragmentClickListener(BalanceFragment balanceFragment, int n) {
        this.action = n;
        this.fragment = balanceFragment;
    }

    @Override
    public final void onClick(View view) {
        BalanceFragment balanceFragment = this.fragment;
        // action 0 opens the cash-out screen with the current balance, any other opens the list screen
        switch (this.action) {
            case 0:
                // A balance of -1.0 or lower makes the tap do nothing. Any higher value, including
                // 0.0, is passed as the double extra "balance".
                if (balanceFragment.balance > -1.0) {
                    Context context = balanceFragment.getContext();
                    double balance = balanceFragment.balance;
                    int cashState = CashActivity.ZERO;
                    Intent intent = new Intent(context, CashActivity.class);
                    intent.putExtra("balance", balance);
                    context.startActivity(intent);
                }
                return;
            default:
                CommonListActivity.start(balanceFragment.getContext(), 3, true);
                return;
        }
    }
}
