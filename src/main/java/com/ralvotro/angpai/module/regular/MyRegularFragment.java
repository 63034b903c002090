/*
 * Shows a paged list of goods loaded through CommonApi.buildRegularApi, with a bottom button that
 * sends the ids of all loaded items to CommonApi.buildCollectBuyApi in one request. Rows are
 * created as CollectionFragment.GoodsRow and bound through GoodsItemView, so the create and bind
 * hooks depend on the same view class. Each page's result goes back to the base list through
 * setRequestData together with its page number. A bulk add that returns code 200 shows a toast and
 * sends the GET_CARTNUM event through MyEvent.
 */
package com.ralvotro.angpai.module.regular;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.dao.SimpleHttpCallback;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.bean.base.AcceptListData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.collection.CollectionFragment;
import com.ralvotro.angpai.tools.item.GoodsItemView;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 常购清单: 常买的商品, 底部"全部加入购物车"把已加载的商品一次加购。
 */
public class MyRegularFragment extends BaseListFragment {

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
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_goods_list_empty, parent, false);
    }

    @Override
    public final View onCreateBottomView(ViewGroup parent) {
        // The button is built in code, and its padding is in raw pixels, so its height changes
        // with screen density.
        TextView button = new TextView(getContext());
        button.setText("全部加入购物车");
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor("#E62129"));
        button.setPadding(0, 36, 0, 36);
        button.setOnClickListener(v -> addAll());
        return button;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new CollectionFragment.GoodsRow(parent);
    }

    /**
     * The cast requires every row's itemView to be a GoodsItemView, so this method and
     * onCreateRvViewHolder must change together.
     */
    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GoodsItemView) holder.itemView).bind(getData(position), null);
    }

    public void addAll() {
        // Only items already loaded are collected, so pages not yet fetched are left out; each
        // item is cast to Goods.
        List<Integer> ids = new ArrayList<>();
        for (Object goods : getAllData()) {
            ids.add(((Goods) goods).getId());
        }
        // When nothing is loaded, no request is sent and only a toast is shown.
        if (ids.isEmpty()) {
            ToastUtils.show("暂无商品");
            return;
        }
        CommonApi.buildCollectBuyApi(ids).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // A response can arrive with a code other than 200; in that case the server's
                // message is shown and no event is sent.
                if (data.getCode() == 200) {
                    ToastUtils.show("已加入购物车");
                    MyEvent.sendEvent(EventCode.GET_CARTNUM);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.showError(err);
            }
        });
    }

    @Override
    public final void requestData(int page) {
        CommonApi.buildRegularApi(page).submit(new SimpleHttpCallback<AcceptListData<Goods>>() {
            @Override
            public void onSuccess(AcceptListData<Goods> data) {
                setRequestData(page, data.getList());
            }

            @Override
            protected void onFailure(String info) {
                // A failed request still reports its page, with a null list, so each requestData
                // call ends in one setRequestData call.
                setRequestData(page, null);
            }
        });
    }
}
