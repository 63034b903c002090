/*
 * requestData reads the "status" argument and requests those coupons, leaving the page number to
 * the callback. Each row is a full-width CouponItemView bound to the item at its position.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.min_bean.CouponItem;
import com.ralvotro.angpai.tools.item_coupon.CouponItemView;

/**
 * The user's coupons of one status (argument "status"), one coupon view a row.
 */
public class CouponItemFragment extends BaseListFragment {

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final void requestData(int page) {
        // Without arguments the status is 0, and the page number is not part of the coupon
        // request.
        int status = getArguments() == null ? 0 : getArguments().getInt("status");
        CommonApi.buildCouponsApi(status).submit(new CouponItemFragment$1(this, page));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        CouponItemView view = new CouponItemView(getContext());
        // Full width and content height, since a view built in code has no layout params of its
        // own.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CouponItemView) holder.itemView).setData((CouponItem) getData(position));
    }
}
