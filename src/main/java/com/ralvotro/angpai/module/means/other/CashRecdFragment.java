/*
 * Shows the paged withdrawal history as one list that mixes month headers with withdrawal records.
 * requestData fetches a page through CommonApi, and formatData flattens each month into a header
 * string followed by its CashRecd.Item records. setRequestData hands that mixed list to
 * BaseListFragment. getRvItemViewType tells the two kinds apart by each element's class,
 * onCreateRvViewHolder picks the matching layout and holder, and onBindRvViewHolder fills it.
 */
package com.ralvotro.angpai.module.means.other;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.JpfPageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.CashRecd;
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class CashRecdFragment extends BaseListFragment {

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        // Inflated against the parent for layout params but not attached, leaving attachment to
        // the base list.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }

    @Override
    public final void initView() {
        super.initView();
        setDataViewBackgroundColor(Color.parseColor("#f1f2f6"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is what getRvItemViewType returns for records, and every other type falls to
        // the month header, so the two methods must agree on these values.
        if (viewType == 1) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_cashrecd_item, parent, false);
            CashRecdItemHolder holder = new CashRecdItemHolder(view);
            holder.title = view.findViewById(R.id.tv_title);
            holder.time = view.findViewById(R.id.tv_time);
            holder.amount = view.findViewById(R.id.tv_price);
            holder.stateText = view.findViewById(R.id.tv_state_txt);
            return holder;
        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_cashrecd_month, parent, false);
            CashRecdMonthHolder holder = new CashRecdMonthHolder(view);
            holder.month = view.findViewById(R.id.tv_month);
            return holder;
        }
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CashRecdMonthHolder) {
            CashRecdMonthHolder monthHolder = (CashRecdMonthHolder) holder;
            // Only strings are bound here; a header position holding any other object keeps
            // whatever text the recycled view already showed.
            Object data = getData(position);
            if (data instanceof String) {
                monthHolder.month.setText((String) data);
            }
        } else if (holder instanceof CashRecdItemHolder) {
            CashRecdItemHolder itemHolder = (CashRecdItemHolder) holder;
            Object data = getData(position);
            if (data instanceof CashRecd.Item) {
                CashRecd.Item item = (CashRecd.Item) data;
                // A null account number is replaced on the item itself with an empty string, so
                // the title ends in "()" and not "(null)".
                if (item.getAccountNumber() == null) {
                    item.setAccountNumber("");
                }
                itemHolder.title.setText("余额提现-到" + item.getAccountName() + "(" + item.getAccountNumber() + ")");
                itemHolder.time.setText(item.getCreateTime());
                SpannableStringBuilder amountText = PriceFormatter.toPriceSpan(item.getAmount());
                itemHolder.amount.setText(amountText);
                TextView stateText = itemHolder.stateText;
                // Status 0, 1 and 2 each get a fixed label; any other value clears the text so
                // that a recycled row does not keep an old label.
                switch (item.getStatus()) {
                    case 0:
                        stateText.setText("未提现");
                        break;
                    case 1:
                        stateText.setText("已提现");
                        break;
                    case 2:
                        stateText.setText("取消提现");
                        break;
                    default:
                        stateText.setText("");
                        break;
                }
            }
        }
    }

    // 1 for a withdrawal record, 0 for a month header
    @Override
    public final int getRvItemViewType(int position) {
        Object o = getData(position);
        // Anything that is not a record, including the month strings from formatData, is treated
        // as a header.
        if (o instanceof CashRecd.Item) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final void requestData(final int i) {
        // The same page index i is passed to the API and back to setRequestData, so the base list
        // gets its answer for the page it asked for.
        CommonApi.buildCashRecdApi(i)
                .submit(new RequestBack<ResponseData<JpfPageResult<CashRecd>>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailed(ERR err) {
                        setRequestData(i, null);
                        CmToast.showLong(getContext(), "网络错误,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccess(ResponseData<JpfPageResult<CashRecd>> data) {
                        // Only code 200 is taken as data; any other code gives the page a null
                        // list and shows the server message.
                        if (data.getCode() == 200) {
                            setRequestData(i, formatData(data.getContent().getData()));
                        } else {
                            setRequestData(i, null);
                            CmToast.showLong(getContext(), data.getMessage());
                        }
                    }
                });
    }

    // Flattens each non-empty month into its header followed by its records
    private List formatData(List<CashRecd> data) {
        // Example: month A with two records and month B with none give [A, record, record]; B is
        // dropped, so no header appears without rows under it.
        ArrayList lastData = new ArrayList();
        for (CashRecd cashRecd : data) {
            if (cashRecd.getRecordList().size() > 0) {
                lastData.add(cashRecd.getCreateMonth());
                lastData.addAll(cashRecd.getRecordList());
            }
        }
        return lastData;
    }

}
