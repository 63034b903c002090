/*
 * Lists red packets page by page below a header card. initData requests the header data through
 * buildRedPacketTop, and requestData(page) loads each page through buildRedPacketBut. Each
 * RedPacketBean is bound into a RedPacketItemHolder, which looks up its own views. status controls
 * two things: the color of the start-time line and whether the expired stamp is shown. The
 * header's right button gets a click listener tied to this fragment.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.mod_bean.RedPacketBean;

public class RedPacketFragment extends BaseListFragment {

    public TextView topNumView;

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        // Unlike the other list tabs, this one replaces the empty view's hint with its own text.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
        TextView textView = view.findViewById(R.id.tv_hint);
        textView.setText("暂无相关记录~");
        return view;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final void initData() {
        super.initData();
        //请求头布局信息
        CommonApi.buildRedPacketTop().submit(new RedPacketFragment$1(this));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder v, int position) {
        RedPacketItemHolder holder = (RedPacketItemHolder) v;
        // The four text lines come from oriMoney, money, endTime and startTime, each with its own
        // label prefix.
        RedPacketBean means = (RedPacketBean) getData(position);

        //标题 面额
        String moneyStr = "面额：" + means.oriMoney;
        holder.titleView.setText(moneyStr);
        //剩余可用金额
        String remainMoney = "剩余可用金额：" + means.money;
        holder.priceView.setText(remainMoney);
        //过期时间
        String dateStr = "过期时间：" + means.endTime;
        holder.timeView.setText(dateStr);

        String hintText = "开始使用时间：" + means.startTime;
        holder.infoView.setText(hintText);

        // Status 0 uses the app color C8 for the start-time line; any other status uses gray. Both
        // branches set the color because holders are recycled and would otherwise keep the
        // previous row's color.
        if (means.status == 0) {
            holder.infoView.setTextColor(holder.fragment.getContext().getColor(R.color.C8));
        } else {
            holder.infoView.setTextColor(Color.parseColor("#666666"));
        }

        //过期盖章显示
        if (means.status == 2) {
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            holder.statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // The holder receives this fragment so that binding can reach a Context for resource
        // colors.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_meas_hong_bao, parent, false);
        return new RedPacketItemHolder(this, view);
    }

    @Override
    public final void requestData(int page) {
        CommonApi.buildRedPacketBut(page).submit(new RedPacketFragment$2(this, page));
    }

    // ====================================  顶部视图   ====================================

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);

        // Set here and not written to elsewhere in this class.
        topNumView = view.findViewById(R.id.tv_num); // 显示数字的视图
        ImageView topImg = view.findViewById(R.id.iv_img);
        TextView titleText = view.findViewById(R.id.tv_title);

        topImg.setImageResource(R.drawable.icon_means_top_img_5);
        titleText.setText("可使用红包");

        TextView btnHintText = view.findViewById(R.id.tv_btn_right); // 显示按钮
        btnHintText.setVisibility(View.VISIBLE);
        btnHintText.setText("查看使用记录");
        btnHintText.setOnClickListener(new app.click.ClickDispatcher(this, 16));

        return view;

    }

}
