/*
 * Tab click handler: it moves the selection to the tapped tab and reloads the goods for that tab's
 * type from the first page.
 */
package com.ralvotro.angpai.main.page_cart.cart_emp;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.cart_bean.CartButTitleInfo;

public final class TitleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CartButFragment fragment;

    public TitleItemClickListener(CartButFragment cartButFragment) {
        this.fragment = cartButFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Clears every flag first, so exactly one tab stays selected; tapping the selected tab
        // again still reloads.
        for (int i2 = 0; i2 < this.fragment.titles.size(); i2++) {
            ((CartButTitleInfo) this.fragment.titles.get(i2)).isChack = false;
        }
        ((CartButTitleInfo) this.fragment.titles.get(i)).isChack = true;
        this.fragment.titleType = ((CartButTitleInfo) this.fragment.titles.get(i)).type;
        this.fragment.titleAdapter.notifyDataSetChanged();
        // Shows the loading view and hides the empty placeholder while the new page loads.
        this.fragment.findViewById(R.id.but_loading).setVisibility(0);
        this.fragment.findViewById(R.id.but_empty).setVisibility(8);
        this.fragment.page = 0;
        this.fragment.loadGoods();
    }
}
