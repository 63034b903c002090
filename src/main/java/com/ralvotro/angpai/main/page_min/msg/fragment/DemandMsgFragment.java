/*
 * Paged list of demand messages built on BaseListFragment. requestData fetches one page, and the
 * callback hands the outcome to setRequestData: a list means rows and null means a failed load.
 * onBindRvViewHolder fills each row from getData(position). onResume rebinds all rows so that read
 * flags changed in place on listed items are redrawn.
 */
package com.ralvotro.angpai.main.page_min.msg.fragment;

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
import com.ralvotro.angpai.bean.base.PageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.DemandData;
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.ArrayList;

public class DemandMsgFragment extends BaseListFragment {

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }


    @Override
    public final void requestData(int page) {
        CommonApi.buildMsgDemandApi(page)
                .submit(new RequestBack<ResponseData<PageResult<DemandData>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(ERR err) {
                        // Null tells the base class the page failed; a toast reports a network
                        // problem.
                        setRequestData(page, null);
                        CmToast.showLong(getContext(), "数据加载失败,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccess(ResponseData<PageResult<DemandData>> listResponseData) {
                        // Three outcomes: code 200 passes the server's list, code 200949 counts as
                        // an empty page with no error shown, and any other code is treated as a
                        // failure (null) without a toast.
                        if (listResponseData.getCode() == 200) {
                            setRequestData(page, listResponseData.getContent().getData());
                        } else if (listResponseData.getCode() == 200949) {
                            setRequestData(page, new ArrayList<>());
                        } else {
                            setRequestData(page, null);
                        }
                    }
                });
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new DhbListener(this, LayoutInflater.from(getContext()).inflate(R.layout.item_msg_demand, parent, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder rvHolder, int position) {
        DhbListener holder = (DhbListener) rvHolder;
        DemandData demand = (DemandData) getData(position);
        // Keeps the bound item on the holder so it can be reached after binding.
        holder.demand = demand;
        holder.tvTime.setText(demand.getCreateTime());
        holder.tvName.setText(demand.getName());
        // The unread dot shows for any read value other than 1.
        if (demand.getRead() == 1) {
            holder.vPot.setVisibility(View.GONE);
        } else {
            holder.vPot.setVisibility(View.VISIBLE);
        }
        // The price is formatted through PriceFormatter here, while the detail screen shows the
        // raw value.
        holder.tvPrice.setText(PriceFormatter.format(demand.getPrice()));
        holder.tvCompany.setText(demand.getManufacturer());
        holder.tvModel.setText(demand.getSpecification());
        holder.tvNum.setText(demand.getQuantity() + "");
        holder.tvDate.setText(demand.getExpirationTime() + "");
        // The reply line always starts with the app name and a full-width colon; the reply text is
        // added only when it is not null or empty.
        if (TextUtils.isEmpty(demand.getReply())) {
            holder.tvBtnScan.setText(holder.fragment.getString(R.string.app_name) + "：");
        } else {
            holder.tvBtnScan.setText(holder.fragment.getString(R.string.app_name) + "：" + demand.getReply());
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinding on return redraws read dots and replies for items changed in place while
        // another screen was in front.
        notifyDataSetChanged();
    }
}
