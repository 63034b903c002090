/*
 * Binds each bundle row: text fields come from the bean, the add button is made clickable, and a
 * nested list shows the bundle's goods. Taps on a nested goods item open its detail screen. Taps
 * on the add button reach whatever item-child listener the activity sets on this adapter.
 */
package com.ralvotro.angpai.main.page_home.combination;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.home_bean.ComBean;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.List;

public final class ComAdapter extends BaseQuickAdapter {
  public ComAdapter(int re_com, List testBeans) {
    super(re_com,testBeans);
  }

  // Gives listeners outside the adapter hierarchy access to the adapter's context.
  public static Context contextOf(ComAdapter adapter) {
    return adapter.mContext;
  }

  @Override
  public void convert(BaseViewHolder helper, Object o) {
    ComBean bean= (ComBean) o;
    helper.setText(R.id.re_com_title,bean.name);
    helper.setText(R.id.re_com_price,bean.price);
    helper.setText(R.id.re_com_lib,bean.mark);

    helper.setText(R.id.re_com_huod,"活动日期："+bean.time);

    // Registering this id is what routes taps on the add button to the adapter's item-child
    // listener.
    helper.addOnClickListener(R.id.re_com_add);

    List<Goods> items = bean.items;
    // A new nested adapter is built on every bind, so a recycled row shows the current bundle's
    // goods.
    BaseQuickAdapter adapter=new CartViewAdapter(3, items);
    ((RecyclerView)helper.getView(R.id.re_com_re)).setAdapter(adapter);
    ((RecyclerView)helper.getView(R.id.re_com_re)).setLayoutManager(new LinearLayoutManager(mContext));
    ((RecyclerView)helper.getView(R.id.re_com_re)).setNestedScrollingEnabled(false);
    adapter.setOnItemChildClickListener(new GoodsItemClickListener(this, items));
  }
}
