/*
 * Receives the manufacturer names requested by BottomScreenFragment and fills its quick grid with
 * them. The grid is hidden on failure, on a non-200 code, when there is no content, or when the
 * list is empty.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.bottom;

import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;

import java.util.ArrayList;
import java.util.List;

class ScreenCompanyCallback extends RequestBack<ResponseData<List<String>>> {
    final BottomScreenFragment fragment;

    public ScreenCompanyCallback(BottomScreenFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onFailed(ERR err) {
        this.fragment.companyRecycler.setVisibility(View.GONE);
    }

    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onSuccess(ResponseData<List<String>> data) {
        List<String> list;
        // list is assigned inside the condition, so the content is only read once the code is 200.
        if (data.getCode() != 200 || (list = data.getContent()) == null) {
            this.fragment.companyRecycler.setVisibility(View.GONE);
            return;
        }
        // 最多显示前10个生产厂家
        List<String> topList = new ArrayList<>();
        // Copies at most ten names: 25 names give the first 10, and 3 names give all 3.
        for (int i = 0; i < Math.min(10, list.size()); i++) {
            topList.add(list.get(i));
        }
        if (topList.size() > 0) {
            this.fragment.companyRecycler.setVisibility(View.VISIBLE);
            ScreenAdapter adapter = this.fragment.companyAdapter;
            ArrayList items = adapter.items;
            // Replaces whatever the grid showed before, rather than adding to it.
            items.clear();
            items.addAll(topList);
            adapter.notifyDataSetChanged();
            return;
        }
        this.fragment.companyRecycler.setVisibility(View.GONE);
    }

    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onStart() {
    }
}
