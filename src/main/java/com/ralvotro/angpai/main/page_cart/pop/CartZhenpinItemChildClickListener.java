/*
 * Handles taps on child views of a gift row in CartZhenpinPop. The price and quantity fields
 * receive focus and the keyboard. The check view makes its row the only checked one and stores
 * that row as the pop's bean, which CartZhenpinClickListener later submits.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.cart_bean.CartZhepBean;
import com.ralvotro.angpai.tools.LastInputEditText;

import java.util.List;

public final class CartZhenpinItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CartZhenpinPop pop;

    public CartZhenpinItemChildClickListener(CartZhenpinPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The data comes from the pop's own list adapter, not from the adapter argument of the
        // callback.
        List<CartZhepBean> data1 = pop.listView.getAdapter().getData();
        switch (view.getId()) {
            case R.id.zhp_prcie_edt:
                LastInputEditText pp =
                        (LastInputEditText) pop.listView.getAdapter().getViewByPosition(position, R.id.zhp_prcie_edt);
                CartZhenpinPop.focusAndShowKeyboard(pop, pp);
                break;
            case R.id.zhp_num_edt:
                LastInputEditText oo =
                        (LastInputEditText) pop.listView.getAdapter().getViewByPosition(position, R.id.zhp_num_edt);
                CartZhenpinPop.focusAndShowKeyboard(pop, oo);
                break;
            case R.id.zhp_check:
                // Every flag is cleared first so that exactly one row stays checked.
                // notifyDataSetChanged then redraws all rows, so the old check marks disappear.
                for (int i = 0; i < data1.size(); i++) data1.get(i).isCheck = false;

                data1.get(position).isCheck = true;
                pop.bean = data1.get(position);

                pop.listView.getAdapter().notifyDataSetChanged();
                break;
        }
    }
}
