/*
 * Shows a paged list of explosive-gold records under a header card. The base list fragment drives
 * it: initData requests the header data, requestData(page) fetches each list page, and the two
 * holder methods turn each NewMeans entry into a row. onCreateTopView builds the header and keeps
 * its number view in topNumView.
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

public class ExplosiveGoldListFragment extends BaseListFragment {

    /**
     * Assigned only in onCreateTopView, and no text is written into it here, so it is null until
     * the header has been built.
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
        // The base setup in super.initData runs before the header request; the callback is given
        // this fragment.
        CommonApi.buildExplosiveApiTop().submit(new ExplosiveGoldFragment$2(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the four text views
        // are looked up once here and cached on the holder.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false);
        ExplosiveGoldItemHolder holder = new ExplosiveGoldItemHolder(view);
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.infoView = view.findViewById(R.id.tv_info);
        holder.priceView = view.findViewById(R.id.tv_price);
        holder.timeView = view.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder v, int position) {
        ExplosiveGoldItemHolder holder = (ExplosiveGoldItemHolder) v;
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
        // The page number goes both to the request builder and to its callback.
        CommonApi.buildExplosiveApiBut(page).submit(new ExplosiveGoldFragment$3(this, page));
    }

    // ====================================  顶部视图   ====================================

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);

        topNumView = view.findViewById(R.id.tv_num);
        ImageView topImg = view.findViewById(R.id.iv_img);
        TextView titleText = view.findViewById(R.id.tv_title);
        TextView btnLeft = view.findViewById(R.id.tv_btn_left);

        // Only the image, title, left button and hidden unit label set this header apart from the
        // other tabs that share view_means_top_recharge.
        topImg.setImageResource(R.drawable.icon_means_top_img_7);
        titleText.setText("可用爆品金");

        btnLeft.setText("前往动销爆品商城");
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(new androidx.appcompat.app.d(this, 15));

        view.findViewById(R.id.tv_unit).setVisibility(View.GONE);

        return view;

    }

}
