package com.ralvotro.angpai.module.means.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.bean.min_bean.CouponItem;
import com.ralvotro.angpai.tools.item_coupon.CouponItemView;

/**
 * 我的优惠券: 顶部按状态切换(未使用 0 / 已使用 1 / 已过期 2), 列表按状态查询。
 */
public class CouponItemFragment extends BaseListFragment {
    public static final String[] STATUS_NAMES = {"未使用", "已使用", "已过期"};

    public int status = 0;

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        CouponItemView view = new CouponItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponItemView view = (CouponItemView) holder.itemView;
        view.setState(String.valueOf(status));
        view.setData(JSONTools.modelAconvertoB(getData(position), CouponItem.class));
    }

    @Override
    public final void requestData(int page) {
        CommonApi.buildCouponsApi(status).submit(new CouponItemFragment$1(this, page));
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        group.setBackgroundColor(0xffffffff);
        for (int i = 0; i < STATUS_NAMES.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(STATUS_NAMES[i]);
            button.setChecked(i == status);
            group.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            status = (Integer) g.findViewById(checkedId).getTag();
            refreshAndLoading();
        });
        return group;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
