/*
 * Opens a confirmation popup when a packet in the exchange grid is tapped. The popup shows the
 * packet's points cost and cash amount, and ExchangeClickListener is attached to carry out the
 * exchange.
 */
package com.ralvotro.angpai.main.page_min.duihuan_pack;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.bean.redp_bean.ReadPckBean;
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener;

public final class PackItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ReadPackActivity activity;

    public PackItemClickListener(ReadPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes activity.packets, which each load sets to the same list the adapter
        // shows.
        ReadPckBean bean = (ReadPckBean) activity.packets.get(position);
        String msg = "是否确认使用" + bean.points + "积分兑换" + bean.amount + "元红包";
        ExchangeClickListener listener1 = new ExchangeClickListener(this, bean);
        AvatarClickListener listener2 = new AvatarClickListener(7);
        new XXPopup(activity, msg, listener1, listener2).show();
    }
}
