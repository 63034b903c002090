/*
 * Shows the recharge orders in a list view built here: an anonymous BaseLitsViewGroup with
 * pull-to-refresh and load more, whose rows use CartViewAdapter. httpRequestData fetches one page
 * and passes the rows to simpleRequestData. The last page it passes is worked out from the row
 * count, since no page count is read from the reply. The view is placed in the layout's frame and
 * starts its first load right away.
 */
package com.ralvotro.angpai.main.page_min.chongz_order;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.JpfPageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.ChongzBean;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 充值订单: the user's recharge orders, 40 a page, with amount, pay state and the prizes that came
 * with them.
 */
public class ChongzOrderActivity extends BaseXActivity {
    public BaseLitsViewGroup listView;

    @Override
    public final void initView() {
        super.initView();
        setTitleText("充值订单");
        listView = new BaseLitsViewGroup(this) {
            @Override
            public BaseQuickAdapter setAdapter() {
                return new CartViewAdapter(R.layout.pages_item_chongz, 15, new ArrayList<>());
            }

            @Override
            public boolean isRefresh() {
                return true;
            }

            @Override
            public boolean isLoadMore() {
                return true;
            }

            @Override
            public void httpRequestData(int page) {
                // The list counts pages from 1, the request from 0 (recharge orders are type 1).
                CommonApi.buildOrderRechargeApi(1, page - 1).submit(new RequestBack<ResponseData<JpfPageResult<ChongzBean>>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailed(ERR err) {
                        // A failed request hides the loader and toasts the error's message.
                        hideLoading();
                        ToastUtils.show(err.msg);
                    }

                    @Override
                    public void onSuccess(ResponseData<JpfPageResult<ChongzBean>> data) {
                        // A reply other than 200 shows the server's message and adds no rows.
                        if (data.getCode() != 200) {
                            hideLoading();
                            ToastUtils.show(data.getMessage());
                            return;
                        }
                        // For example, 40 rows on page 1 make the last page 2, so more can load.
                        // 25 rows, or null, make it page itself, which marks this page as the
                        // last.
                        List<ChongzBean> rows = data.getContent().getData();
                        // A full page means there may be another.
                        simpleRequestData(rows, page, rows != null && rows.size() >= 40 ? page + 1 : page);
                    }
                });
            }
        };
        ((FrameLayout) findViewById(R.id.pages_frame)).addView(listView);
        // Called after addView, so the list sits in the frame when it loads.
        listView.refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_frame;
    }
}
