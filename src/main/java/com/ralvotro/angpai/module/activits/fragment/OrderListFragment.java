/*
 * A paged list of ordinary discount goods that supports refresh and load-more. onCreateTopView
 * supplies the search box and the filter radio group. On each page load, requestData reads the
 * search text and type, sends them to the promotion API and passes the page's list (or null on
 * failure) back through setRequestData. Rows use the GoodsListFragment holder.
 */
package com.ralvotro.angpai.module.activits.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.dao.SimpleHttpCallback;
import com.ralvotro.angpai.bean.base.AcceptListData;
import com.ralvotro.angpai.bean.goods.ActivitGoods;
import com.ralvotro.angpai.main.page_min.qual.RadioCheckedListener;

import app.click.ClickDispatcher;

/**
 * 普通折扣商品: 顶部搜索框和筛选(type 0/1/2)。
 */
public class OrderListFragment extends BaseListFragment {
    /**
     * Filter value sent as the type argument of every request; the radio group listener is built
     * with this fragment.
     */
    public int type;
    public EditText searchInput;

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_ladder_top, parent, false);
        // Kept so that requestData can read the query. This means the top view must exist before
        // the first request.
        searchInput = v.findViewById(R.id.et_in);
        ((RadioGroup) v.findViewById(R.id.radio_group)).setOnCheckedChangeListener(new RadioCheckedListener(this, 3));
        v.findViewById(R.id.tv_btn_hunt).setOnClickListener(new ClickDispatcher(this, 13));
        return v;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListFragment(this, LayoutInflater.from(getContext()).inflate(R.layout.item_list_goods_activit_discount, parent, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GoodsListFragment) holder).bind((ActivitGoods) getData(position));
    }

    /**
     * Runs for each page load. The trimmed search text and the current type go into the request,
     * and page is sent as given, whereas ColumnItemFragment adds 1.
     */
    @Override
    public final void requestData(int page) {
        // 普通促销(非活动促销), 不限药品类型
        CommonApi.buildActivitsPromotionApi(searchInput.getText().toString().trim(), 0, type, 0, page)
                .submit(new SimpleHttpCallback<AcceptListData<ActivitGoods>>() {
            @Override
            public void onSuccess(AcceptListData<ActivitGoods> data) {
                setRequestData(page, data.getList());
            }

            @Override
            protected void onFailure(String info) {
                // A failed request still calls setRequestData for this page, with null as the
                // list.
                setRequestData(page, null);
            }
        });
    }
}
