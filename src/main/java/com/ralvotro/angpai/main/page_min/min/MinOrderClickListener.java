/*
 * Opens the order screens from the order row in the profile header.
 */
package com.ralvotro.angpai.main.page_min.min;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.min_bean.MinTopBean;
import com.ralvotro.angpai.main.page_min.min.view.MinTopView;
import com.ralvotro.angpai.module.order.OrderMangerActivity;
import com.ralvotro.angpai.web.CommonWebActivity;

public final class MinOrderClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MinFragment fragment;

    public MinOrderClickListener(MinFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MinTopView mm=fragment.topView;
        MinTopBean kk=(MinTopBean) mm.getOrderAdapter().getData().get(position);
        // Only the title 售后 opens a fixed web page. Every other entry opens OrderMangerActivity
        // with its position plus one, so position 0 passes 1 and position 3 passes 4. Reordering
        // the entries therefore changes the value each one sends.
        switch (kk.title){
            case "售后":
                CommonWebActivity.launchWithUrl(fragment.getContext(),"https://web.shop.example/#/shOrderList");
                break;
            default:
                OrderMangerActivity.start(fragment.getContext(), position+1);
        }
    }
}
