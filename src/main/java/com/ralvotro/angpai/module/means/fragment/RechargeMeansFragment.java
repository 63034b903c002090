/*
 * Shows the recharge balance and a paged list of recharge records. initData requests the header
 * data through buildRechargeMeansApiTop after the base setup, and requestData(page) loads each
 * page through buildRechargeMeansApiBut. Each NewMeans entry becomes a RechargeItemHolder row with
 * a title, an order number, a signed and colored amount, and a time.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.common.NewMeans;

public class RechargeMeansFragment extends BaseListFragment {

    /**
     * Assigned only in onCreateTopView; this class sets no text in it.
     */
    public TextView topNumView;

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
    public final void initData() {
        super.initData();
        //请求头布局信息
        CommonApi.buildRechargeMeansApiTop().submit(new RechargeFragment$1(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView adds the row itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false);
        RechargeItemHolder holder = new RechargeItemHolder(view);
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.infoView = view.findViewById(R.id.tv_info);
        holder.priceView = view.findViewById(R.id.tv_price);
        holder.timeView = view.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder v, int position) {
        RechargeItemHolder holder = (RechargeItemHolder) v;
        NewMeans means = (NewMeans) getData(position);
        //标题
        if (!TextUtils.isEmpty(means.getRemark())) {
            holder.titleView.setText(means.getRemark());
        } else {
            holder.titleView.setText("其他");
        }
        //订单编号
        if (!TextUtils.isEmpty(means.getOrderNumber()) && means.getOrderNumber().length() >= 2) {
            String info = "订单编号：" + means.getOrderNumber();
            holder.infoView.setText(info);
        } else {
            String info = "订单编号：无";
            holder.infoView.setText(info);
        }

        //计算价格
        if (means.getType() > 0) {
            holder.priceView.setText(("- " + means.getNumerical_value()));
            holder.priceView.setTextColor(Color.parseColor("#fd333c"));
        } else {
            holder.priceView.setTextColor(Color.parseColor("#1db807"));
            holder.priceView.setText("+ " + means.getNumerical_value());
        }

        //放入时间
        holder.timeView.setText(means.getCreate_time());
    }

    @Override
    public final void requestData(int page) {
        // The page is passed to the builder and to the callback as well.
        CommonApi.buildRechargeMeansApiBut(page).submit(new RechargeFragment$2(this, page));
    }

    // ====================================  顶部视图   ====================================

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        // Unlike the other tabs sharing this layout, this header shows no button and leaves
        // tv_unit as the layout sets it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);

        topNumView = view.findViewById(R.id.tv_num);
        ImageView topImg = view.findViewById(R.id.iv_img);
        TextView titleText = view.findViewById(R.id.tv_title);

        topImg.setImageResource(R.drawable.icon_means_top_img_6);
        titleText.setText(("当前充值余额"));


        return view;

    }

}
