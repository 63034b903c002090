/*
 * Lists gold-coin records page by page below a header card. initData asks for the header data
 * through buildGoldCoinMeansApiTop, and requestData(page) loads each list page through
 * buildGoldCoinMeansApiBut. Each NewMeans entry is bound to a GoldCoinItemHolder row showing a
 * title, an order number, a signed and colored amount, and a time. onCreateTopView stores the
 * header's number view in topNumView.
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

public class GoldCoinMeansFragment extends BaseListFragment {

    /**
     * Set in onCreateTopView and never written to by this class, so it is null before the header
     * exists.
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
        CommonApi.buildGoldCoinMeansApiTop().submit(new GoldCoinFragment$2(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // The holder fields are filled right after construction; onBindRvViewHolder relies on all
        // four being present.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false);
        GoldCoinItemHolder holder = new GoldCoinItemHolder(view);
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.infoView = view.findViewById(R.id.tv_info);
        holder.priceView = view.findViewById(R.id.tv_price);
        holder.timeView = view.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder v, int position) {
        GoldCoinItemHolder holder = (GoldCoinItemHolder) v;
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
        // The callback also receives the page number, along with this fragment.
        CommonApi.buildGoldCoinMeansApiBut(page).submit(new GoldCoinFragment$3(this, page));
    }

    // ====================================  顶部视图   ====================================

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);

        topNumView = view.findViewById(R.id.tv_num);
        ImageView topImg = view.findViewById(R.id.iv_img);
        TextView titleText = view.findViewById(R.id.tv_title);
        TextView btnLeft = view.findViewById(R.id.tv_btn_left);

        topImg.setImageResource(R.drawable.icon_means_top_img_8);
        titleText.setText(("积分金币"));

        // The left button reads 兑换更多, and the unit label is hidden, so the header shows a bare
        // number.
        btnLeft.setText("兑换更多");
        btnLeft.setVisibility(View.VISIBLE);

        view.findViewById(R.id.tv_unit).setVisibility(View.GONE);

        btnLeft.setOnClickListener(new androidx.appcompat.app.d(this, 16));

        return view;

    }

}
