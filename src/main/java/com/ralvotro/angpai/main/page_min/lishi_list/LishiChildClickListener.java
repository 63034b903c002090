/*
 * Handles taps on child views of history rows by opening the matching goods detail screen.
 */
package com.ralvotro.angpai.main.page_min.lishi_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.home_bean.GdelLsjl;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

import toast.ToastUtils;

public final class LishiChildClickListener implements BaseQuickAdapter.OnItemChildClickListener{

    public final LishiActivity activity;

    public LishiChildClickListener(LishiActivity activity) {

        this.activity=activity;

    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LishiListView kf=activity.listView;
        // Reads the row from the list view's own adapter data rather than from the adapter
        // argument, and casts it to GdelLsjl, which is what LishiListView fills the list with.
        GdelLsjl pp= (GdelLsjl) kf.getAdapter().getData().get(position);
        if (view.getId()==R.id.regmn_lyout){
            // An id of 0 counts as no goods: a toast is shown and no screen opens.
            if (pp.dataItem.getId()==0){
                ToastUtils.show("未查询到商品信息");
                return;
            }
            GoodsDetailActivity.start(activity, pp.dataItem.getId());

        }
    }
}
