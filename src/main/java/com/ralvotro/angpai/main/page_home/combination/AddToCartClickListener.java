/*
 * When a row's add button is tapped, opens the bundle add popup for that row's bundle, taken from
 * the activity's list adapter data.
 */
package com.ralvotro.angpai.main.page_home.combination;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.home_bean.ComBean;

public final class AddToCartClickListener implements BaseQuickAdapter.OnItemChildClickListener {


  public final ComActivity activity;

  public AddToCartClickListener(ComActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Taps on other child views of the row are ignored.
    if(view.getId()==R.id.re_com_add){
        ComBean bean= (ComBean) activity.listView.getAdapter().getData().get(position);
        new ComAddPop(activity,2,new Object[]{bean}).show();
    }
  }
}
