/*
 * The user's favourite goods as a paged list with refresh and load-more. requestData fetches a
 * page and passes its list, or null on failure, to setRequestData. Each bound row gets a
 * long-press that asks for confirmation and then calls remove. remove deletes the favourite on the
 * server and drops the item from the local list only after a 200 code.
 */
package com.ralvotro.angpai.module.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.dao.SimpleHttpCallback;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.bean.base.AcceptListData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.tools.item.GoodsItemView;

import java.util.Collections;

import toast.ToastUtils;

/**
 * 我的收藏: 收藏的商品, 长按可取消收藏。
 */
public class CollectionFragment extends BaseListFragment {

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
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // Rows are GoodsItemView cards created in code and wrapped by GoodsRow.
        return new GoodsRow(parent);
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        Goods goods = getData(position);
        // The cast holds because GoodsRow always creates a GoodsItemView as the item view.
        GoodsItemView view = (GoodsItemView) holder.itemView;
        view.bind(goods, null);
        // Set again on every bind, so a recycled row's long-press always refers to the goods bound
        // last.
        view.setOnLongClickListener(v -> {
            // The confirm callback ok is what calls remove for the goods captured at bind time.
            new XXPopup(getActivity(), "确定取消收藏该商品？", ok -> remove(goods)).show();
            return true;
        });
    }

    public void remove(Goods goods) {
        // The delete API takes a list of ids; here the list holds one id.
        CommonApi.buildCollectDellApi(Collections.singletonList(goods.getId())).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // Local removal waits for a 200 code. Any other code shows the server message and
                // keeps the row.
                if (data.getCode() == 200) {
                    removeData(goods);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A request failure only shows a toast and leaves the list unchanged.
                ToastUtils.showError(err);
            }
        });
    }

    @Override
    public final void requestData(int page) {
        CommonApi.buildCollectListApi(page).submit(new SimpleHttpCallback<AcceptListData<Goods>>() {
            @Override
            public void onSuccess(AcceptListData<Goods> data) {
                setRequestData(page, data.getList());
            }

            @Override
            protected void onFailure(String info) {
                setRequestData(page, null);
            }
        });
    }

    /** 一行商品卡片 */
    public static final class GoodsRow extends RecyclerView.ViewHolder {
        public GoodsRow(ViewGroup parent) {
            super(new GoodsItemView(parent.getContext()));
            // Because the card is created without a parent, it has no layout params, so it is
            // given full width and its own height here.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
