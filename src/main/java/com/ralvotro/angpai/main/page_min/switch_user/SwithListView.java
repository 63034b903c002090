/*
 * List view for switchable accounts that takes its rows from setData rather than from a request.
 * setData stores the list and calls refresh, and httpRequestData then passes that stored list to
 * simpleRequestData whatever page is asked for. Rows use CartViewAdapter with the
 * item_change_account layout and type 25.
 */
package com.ralvotro.angpai.main.page_min.switch_user;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.bean.min_bean.AccountItem;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SwithListView extends BaseLitsViewGroup {
    @Override
    public final boolean isErr() {
        // Always reports no error.
        return false;
    }

    @Override
    public final void httpRequestData(int page) {
        // The page argument is ignored; the stored accounts list is handed over whole, along with
        // two zero arguments.
        simpleRequestData(accounts, 0, 0);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new CartViewAdapter(R.layout.item_change_account, 25, new ArrayList());
    }

    public SwithListView(Context context) {
        super(context);
    }

    public SwithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwithListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set only through setData, and null until the first call.
     */
    public List<AccountItem> accounts;

    public void setData(List<AccountItem> accountList) {
        this.accounts = accountList;
        refresh();
    }
}
