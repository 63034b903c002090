/*
 * Opens the goods detail screen for a tapped item in a bundle's nested goods list, using the outer
 * adapter's context.
 */
package com.ralvotro.angpai.main.page_home.combination;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

import java.util.List;

public final class GoodsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

  public final ComAdapter adapter ;
  public final List items ;

  public GoodsItemClickListener(ComAdapter adapter,List items ) {
    this.adapter=adapter;
    this.items=items;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
    // Uses the goods list captured when the row was bound, not adapter1, so position indexes that
    // bundle's goods; a tap on any child view triggers this.
    GoodsDetailActivity.start(ComAdapter.contextOf(adapter),
            ((Goods) items.get(position)).getId());
  }

}
