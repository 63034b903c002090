/*
 * Paged, refreshable list of users to choose from, backed by CartViewAdapter with the
 * re_choose_user_item layout. The filter lives in the public postData field, which the activity
 * and ChooseUserChangeListener replace before calling refreshLoading. httpRequestData then fetches
 * the requested page through CommonApi.chooseUserList and passes the rows and paging numbers to
 * simpleRequestData in the base class.
 */
package com.ralvotro.angpai.main_ywy.page_contxt.choose;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.PostDiy;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.ywy.YwyUserBean;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseListView extends BaseLitsViewGroup {

    public ChooseListView(Context context) {
        super(context);
    }

    public ChooseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty backing list; rows arrive later through
        // simpleRequestData.
        List<YwyUserBean> beans = new ArrayList<>();
        CartViewAdapter adapter = new CartViewAdapter(R.layout.re_choose_user_item, 28, beans);
        return adapter;
    }

    @Override
    public final void httpRequestData(int pageNum) {
        // With no filter set, a blank PostDiy is created and the call returns without any request,
        // so nothing loads until a later call runs with that filter.
        if (null == postData) {
            postData = new PostDiy();
            return;
        }
        CommonApi.chooseUserList(pageNum, postData).submit(new RequestBack<ResponseData<XPageData<YwyUserBean>>>() {
            @Override
            public void onStart() {
                // nothing to prepare before the request
            }

            @Override
            public void onFailed(ERR err) {
                // A failure only clears the loading state; no rows are passed on.
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<YwyUserBean>> res) {
                hideLoading();
                // Only code 200 feeds the list; for example, a reply with current_page 2 and
                // last_page 5 passes both numbers along with that page's rows.
                if (res.getCode() == 200) {
                    simpleRequestData(res.getContent().data, res.getContent().current_page, res.getContent().last_page);
                }
            }
        });
    }

    public PostDiy postData;

}
