/*
 * Renders one of three row kinds, picked by mode: coupon cards drawn by CouponItemView (0), plain
 * strings (1), or user levels shown by level_name (any other value). The list constructor always
 * uses mode 0 with re_coupon_item, while the other takes the mode and uses re_pop_blist. In every
 * mode the selected field drives the look: coupon cards get it as their state, and text rows are
 * colored C1 when they match it and C3 otherwise.
 */
package com.ralvotro.angpai.main.page_home.coupon_new;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.min_bean.CouponItem;
import com.ralvotro.angpai.bean.user_bean.UserLevelBean;
import com.ralvotro.angpai.tools.item_coupon.CouponItemView;

import java.util.ArrayList;
import java.util.List;

public final class CouponListAdapter extends BaseQuickAdapter {
    /**
     * Only the list constructor starts it as the empty string; text rows compare it with equals,
     * so a match must be exact.
     */
    public String selected;
    public final int mode;

    public CouponListAdapter(int mode, List datas) {
        super(R.layout.re_pop_blist, datas);
        this.mode = mode;
    }

    public CouponListAdapter(ArrayList list) {
        super(R.layout.re_coupon_item, list);
        mode = 0;
        selected = "";
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        switch (this.mode) {
            case 0:
                CouponItem item = (CouponItem) obj;
                CouponItemView itemView = baseViewHolder.getView(R.id.coupon_item_view);
                itemView.setState(selected);
                itemView.setData(item);
                itemView.setHelper(baseViewHolder);
                return;
            case 1:
                String str = (String) obj;
                baseViewHolder.setText(R.id.re_blist_text, str);
                // With the library's setGone(id, visible), the first row (layout position 0) hides
                // its re_blist_line divider and every later row shows it.
                if (baseViewHolder.getLayoutPosition() == 0) {
                    baseViewHolder.setGone(R.id.re_blist_line, false);
                } else {
                    baseViewHolder.setGone(R.id.re_blist_line, true);
                }
                // Example: selected "B" with rows "A" and "B" gives A color C3 and B color C1.
                if (selected.equals(str)) {
                    baseViewHolder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C1));
                    return;
                } else {
                    baseViewHolder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C3));
                    return;
                }
            default:
                UserLevelBean bean = (UserLevelBean) obj;
                baseViewHolder.setText(R.id.re_blist_text, bean.level_name);
                if (baseViewHolder.getLayoutPosition() == 0) {
                    baseViewHolder.setGone(R.id.re_blist_line, false);
                } else {
                    baseViewHolder.setGone(R.id.re_blist_line, true);
                }
                if (selected.equals(bean.level_name)) {
                    baseViewHolder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C1));
                    return;
                } else {
                    baseViewHolder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C3));
                    return;
                }
        }
    }
}
