/*
 * Shows a paged, refreshable list of purchase requests fetched from the server inside the base
 * list fragment. The base class calls requestData with a page number. Its callback hands that
 * page's items, or null, back through setRequestData. One DemandViewHolder is then created and
 * bound per item. Binding stores the DemandData on the holder so a tap can open its detail screen.
 * A returning activity result with request code 22 reloads the whole list.
 */
package com.ralvotro.angpai.main.page_min.demand.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.JpfPageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.DemandData;
import com.ralvotro.angpai.tools.PriceFormatter;

/**
 * 求购单fragment
 */
public class DemandFragment extends BaseListFragment {
    @Override
    public View createRefreshEmptyView(ViewGroup parent) {
        // The parent supplies layout params only; attachToRoot is false so the base list decides
        // where the empty view goes.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
        return empty;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public boolean canLoadmore() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_demand_list, parent, false);
        return new DemandViewHolder(this, item);
    }

    @Override
    public void onBindRvViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DemandViewHolder vh = (DemandViewHolder) viewHolder;
        // The cast holds because requestData only ever hands DemandData lists to setRequestData.
        DemandData data = (DemandData) getData(position);
        vh.demand = data;
        vh.tvName.setText(data.getName());
        vh.tvCompany.setText(data.getManufacturer());
        vh.tvModel.setText(data.getSpecification());
        // Appending "" turns the int into a String; passing the int alone would be treated as a
        // string resource id.
        vh.tvNum.setText(data.getQuantity() + "");
        vh.tvTime.setText(data.getExpirationTime());
        vh.tvPrice.setText(PriceFormatter.formatPrice(data.getPrice()));
        // The reply is shown only when one exists, prefixed with the app name and a full-width
        // colon. Both branches set visibility, so a recycled holder never keeps the previous
        // item's reply.
        if (!TextUtils.isEmpty(data.getReply())) {
            vh.tvReply.setVisibility(View.VISIBLE);
            vh.tvReply.setText(vh.fragment.getString(R.string.app_name) + "：" + data.getReply());
        } else {
            vh.tvReply.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData(final int page) {
        CommonApi.buildDemandListApi(page).submit(new RequestBack<ResponseData<JpfPageResult<DemandData>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                // Null is still passed for this page so the base list gets a result for every
                // request, not only successful ones.
                setRequestData(page, null);
                CmToast.showLong(getContext(), "商品数据加载失败，请检查网络是否通畅");
            }

            @Override
            public void onSuccess(ResponseData<JpfPageResult<DemandData>> res) {
                // Only code 200 counts as success; any other code is handled like a failure but
                // without the toast.
                if (res.getCode() == 200) {
                    setRequestData(page, res.getContent().getData());
                } else {
                    setRequestData(page, null);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode triggers the reload, as long as the request code is 22.
        if (requestCode == 22) {
            if (requestCode == 22) {
                refreshData();
            }
        }
    }
}
