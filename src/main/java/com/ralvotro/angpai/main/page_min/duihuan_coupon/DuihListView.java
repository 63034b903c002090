/*
 * List of coupons that can be bought with points, built on BaseLitsViewGroup with pull-to-refresh
 * and no load-more. Each refresh fetches the full exchangeable list and writes the user's balance
 * into an optional TextView. It copies that balance onto every coupon so the row click handler can
 * compare cost with balance, then hands the items to simpleRequestData. The activity supplies the
 * balance view through setTextView before the first load.
 */
package com.ralvotro.angpai.main.page_min.duihuan_coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.GdelConpen;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;

public class DuihListView extends BaseLitsViewGroup {
    public DuihListView(Context context) {
        super(context);
    }

    public DuihListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DuihListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void httpRequestData(final int page) {
        // The request carries no page, so the whole list arrives in one response, which matches
        // isLoadMore returning false.
        CommonApi.buildeChangeCoupons().submit(new RequestBack<ResponseData<XPageData<GdelConpen>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<GdelConpen>> data) {
                hideLoading();
                // Non-200 replies only hide the loader and leave the shown list unchanged.
                if (data.getCode() == 200) {
                    // Any exception while reading the content, such as a null content or data
                    // list, falls back to an empty list so the view still receives a result.
                    try {
                        if (pointsView != null) {
                            pointsView.setText(data.getContent().userPoints + "");
                        }
                        // Every coupon gets the same balance, e.g. userPoints 300 sets each
                        // my_points to 300.
                        for (int i = 0; i < data.getContent().data.size(); i++) {
                            data.getContent().data.get(i).my_points = data.getContent().userPoints;
                        }
                        simpleRequestData(data.getContent().data, 0, 0);
                    } catch (Exception e) {
                        simpleRequestData(new ArrayList(), 0, 0);
                    }
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new CartViewAdapter(R.layout.re_duih_item, 18, new ArrayList());
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public int setHeander_color() {
        return getContext().getColor(R.color.C7);
    }

    /**
     * Optional; while it is null the balance is simply not displayed.
     */
    public TextView pointsView;

    public void setTextView(TextView pointsView) {
        this.pointsView=pointsView;
    }
}
