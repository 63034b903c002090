/*
 * Lists point records page by page under a header that shows the user's current point balance.
 * Unlike the other tabs, initData fills the header from the locally held user bean rather than
 * from a request, formatting assets.point with PriceFormatter. requestData(page) sends the page
 * together with a two-value list to buildApiBut. Rows are bound from NewMeans entries into
 * PointsItemHolder views.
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
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.ArrayList;

import app.util2.AppUtils;

public class PointsFragment extends BaseListFragment {

    /**
     * Written in onCreateTopView and read in initData; initData calls setText on it directly, so
     * the header must already have been created when initData runs.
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
        // Depends on AppUtils.getUserBean() returning a user whose assets are set, and on
        // topNumView being assigned; otherwise this line throws.
        topNumView.setText(PriceFormatter.format(AppUtils.getUserBean().assets.point));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_means_recharge layout, so viewType is ignored.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false);
        PointsItemHolder holder = new PointsItemHolder(view);
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.infoView = view.findViewById(R.id.tv_info);
        holder.priceView = view.findViewById(R.id.tv_price);
        holder.timeView = view.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder v, int position) {
        PointsItemHolder holder = (PointsItemHolder) v;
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

        // The values 6 and -6 go into the request in this order, along with the page.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(6);
        list.add(-6);
        CommonApi.buildApiBut(page, list).submit(new MemberPointsFragment$1(this, page));

    }

    // ====================================  顶部视图   ====================================

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);

        topNumView = view.findViewById(R.id.tv_num);
        ImageView topImg = view.findViewById(R.id.iv_img);
        TextView titleText = view.findViewById(R.id.tv_title);

        topImg.setImageResource(R.drawable.icon_means_top_img_3);
        titleText.setText("积分");

        // This header uses the right button, not the left one used by the gold tabs.
        TextView btnRight = view.findViewById(R.id.tv_btn_right);
        btnRight.setText("前往积分商城");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new app.click.ClickDispatcher(this, 15));

        view.findViewById(R.id.tv_unit).setVisibility(View.GONE);


        return view;

    }

}
