/*
 * Lists records fetched page by page, with both refresh and load-more turned on. requestData asks
 * CommonApi for records of types 3 and -3. onBindRvViewHolder turns each NewMeans into a title
 * taken from its remark, an order number line, a signed and colored amount, and a time. Every row
 * uses the same layout and a HongBaoLogHolder, and this class does not override the view type.
 */
package com.ralvotro.angpai.module.means.other;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;
import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.JpfPageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.NewMeans;

import java.util.ArrayList;

public class HongBaoLogsFragment extends BaseListFragment {

    @Override
    public final void initView() {
        super.initView();
        setDataViewBackgroundColor(Color.parseColor("#f1f2f6"));
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
        // Replaces the empty view's hint with a fixed no-records message.
        TextView textView = view.findViewById(R.id.tv_hint);
        textView.setText("暂无相关记录~");
        return view;
    }


    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false);
        HongBaoLogHolder holder = new HongBaoLogHolder(view);
        holder.title = view.findViewById(R.id.tv_title);
        holder.info = view.findViewById(R.id.tv_info);
        holder.price = view.findViewById(R.id.tv_price);
        holder.time = view.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both casts rely on requestData supplying NewMeans elements and onCreateRvViewHolder
        // always returning a HongBaoLogHolder.
        HongBaoLogHolder logHolder = (HongBaoLogHolder) holder;
        NewMeans data = (NewMeans) getData(position);
        // The title is the part of the remark before the first colon
        if (!TextUtils.isEmpty(data.remark)) {
            // index > 0 requires text before the colon: "Tip:abc" gives "Tip", while ":abc" or a
            // remark with no colon shows the whole remark; a null or empty remark falls back to a
            // fixed label.
            int index = data.remark.indexOf(":");
            if (index > 0) {
                logHolder.title.setText(data.remark.substring(0, index));
            } else {
                logHolder.title.setText(data.remark);
            }
        } else {
            logHolder.title.setText("其他");
        }
        // An order number shorter than two characters, such as "7", is treated as missing and
        // shows the fixed none text.
        if (!TextUtils.isEmpty(data.orderNumber) && data.orderNumber.length() >= 2) {
            a_2.B(new StringBuilder("订单编号："), data.orderNumber, logHolder.info);
        } else {
            logHolder.info.setText("订单编号：无");
        }
        // A positive type shows a minus sign and one color, and zero or a negative type shows a
        // plus sign and another; with the types requested below, type 3 reads "- value" and type
        // -3 reads "+ value". Each branch sets both the color and the text, so a recycled row
        // keeps neither from its old record.
        if (data.getType() > 0) {
            logHolder.price.setText("- " + data.getNumerical_value());
            logHolder.price.setTextColor(Color.parseColor("#fd333c"));
        } else {
            logHolder.price.setTextColor(Color.parseColor("#1db807"));
            logHolder.price.setText("+ " + data.getNumerical_value());
        }
        logHolder.time.setText(data.create_time);
    }


    @Override
    public final void requestData(final int i) {
        // Both type values are requested together, so one list carries both signs, which the
        // binder tells apart by type > 0.
        ArrayList<Integer> typeList = new ArrayList<>();
        typeList.add(3);
        typeList.add(-3);
        CommonApi.buildApiBut(i, typeList)
                .submit(new RequestBack<ResponseData<JpfPageResult<NewMeans>>>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailed(ERR err) {
                        setRequestData(i, null);
                        CmToast.showLong(getContext(), "网络错误,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccess(ResponseData<JpfPageResult<NewMeans>> data) {
                        // Only code 200 is taken as data; any other code gives the page a null
                        // list and shows the server message.
                        if (data.getCode() == 200) {
                            setRequestData(i, data.getContent().getData());
                        } else {
                            setRequestData(i, null);
                            CmToast.showLong(getContext(), data.getMessage());
                        }
                    }
                });


    }


}
