/*
 * Shows the user's super-member purchase records in a list that loads more as it scrolls. The base
 * list group calls httpRequestData with a page number. On a 200 reply, the records go to
 * simpleRequestData along with that page and the page to ask for next, and the adapter draws each
 * record as one card. A transport failure or any other code hides the loading state and shows a
 * toast instead of touching the list.
 */
package com.ralvotro.angpai.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.bean.base.JpfPageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * The user's super-member purchases (开通记录), 30 a page.
 */
public class VipKtListView extends BaseLitsViewGroup {

    public VipKtListView(Context context) {
        super(context);
    }

    public VipKtListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list; rows only arrive through simpleRequestData after
        // each page is fetched.
        return new BaseQuickAdapter<VipRecord, BaseViewHolder>(R.layout.pages_view_con_card, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, VipRecord item) {
                // The title joins the package name and the formatted price with two spaces between
                // them.
                helper.setText(R.id.pages_card_title, item.name + "  " + PriceFormatter.format(item.price));
                // The two time strings are shown exactly as the server sends them, one per line,
                // with no date parsing here.
                helper.setText(R.id.pages_card_text, "开通时间：" + item.create_time + "\n有效期至：" + item.end_time);
            }
        };
    }

    @Override
    public final boolean isLoadMore() {
        // Only load-more is enabled; isRefresh is not overridden here, unlike VipListView.
        return true;
    }

    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildVipRecord(page).submit(new RequestBack<ResponseData<JpfPageResult<VipRecord>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
                ToastUtils.show(err.msg);
            }

            @Override
            public void onSuccess(ResponseData<JpfPageResult<VipRecord>> data) {
                // A transport success with a non-200 code counts as a failure, and getContent is
                // never read in that case.
                if (data.getCode() != 200) {
                    hideLoading();
                    ToastUtils.show(data.getMessage());
                    return;
                }
                List<VipRecord> records = data.getContent().getData();
                // A page of 30 or more records asks for the next page; fewer, or null, repeats the
                // current one. For example, page 3 with 30 records passes 4, while page 3 with 12
                // records or none passes 3.
                simpleRequestData(records, page, records != null && records.size() >= 30 ? page + 1 : page);
            }
        });
    }

    /**
     * A super-member purchase: the package, its price and the period it covers.
     */
    public static class VipRecord {
        public String name;
        /**
         * Kept as a double and turned into text only by PriceFormatter when the card is bound.
         */
        public double price;
        public String create_time;
        public String end_time;
    }
}
