/*
 * Makes a payment-method list single-choice: a click clears isCheck on every bean in the held
 * list, checks the clicked bean and redraws the adapter.
 */
package com.ralvotro.angpai.module.place;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;

import java.util.List;

public final class PayTypeItemClick implements BaseQuickAdapter.OnItemClickListener {

    public final List<PayStateBean> items;

    public PayTypeItemClick(List<PayStateBean> items) {
        this.items = items;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PayStateBean info = (PayStateBean) adapter.getData().get(position);
        // The clicked bean is taken from the adapter data while clearing walks items; when both
        // are the same list, exactly one bean stays checked.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isCheck = false;
        }
        info.isCheck = true;
        // A full refresh updates every row's checkbox icon, not only the clicked one.
        adapter.notifyDataSetChanged();
    }
}
