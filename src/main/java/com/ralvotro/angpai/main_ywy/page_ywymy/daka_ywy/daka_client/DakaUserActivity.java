/*
 * Lists the salesman's customers page by page and keeps one of them as the selection. The list is
 * a BaseLitsViewGroup whose httpRequestData fetches customer_list for a given page and hands the
 * rows and page numbers to simpleRequestData. Tapping a row makes it the only checked customer and
 * stores it in selectedUser. The bottom button is wired through ClickDispatcher with 6.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.XHttpUrl;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.ywy.DakaUserBean;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The salesman's customers to clock in at; the checked one goes back as "DakaUserBean".
 */
public class DakaUserActivity extends BaseXActivity {
    public BaseLitsViewGroup listView;
    /**
     * It is null until a row is tapped; the latest tap wins.
     */
    public DakaUserBean selectedUser;

    @Override
    public final void initView() {
        super.initView();
        setTitleText("选择客户");
        listView = new BaseLitsViewGroup(this) {
            @Override
            public BaseQuickAdapter setAdapter() {
                // The rows use the customer item layout; 0 is passed as it stands.
                return new DakaClientAdapter(R.layout.pages_item_daka_user, 0, new ArrayList<>());
            }

            @Override
            public boolean isLoadMore() {
                // Load-more is on, so pages beyond the first are requested through
                // httpRequestData.
                return true;
            }

            @Override
            public void httpRequestData(int page) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("page", page);
                OKHttp.get(params, XHttpUrl.customer_list, new StringCallBack<HttpRoot<XPageData<DakaUserBean>>>(getContext()) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<XPageData<DakaUserBean>>> response) {
                        XPageData<DakaUserBean> content = response.body().content;
                        // Passes the page's rows along with the server's current and last page
                        // numbers.
                        simpleRequestData(content.data, content.current_page, content.last_page);
                    }

                    @Override
                    public void onFinish() {
                        // Hides the list's loading state after success and after failure alike.
                        hideLoading();
                    }
                });
            }
        };
        listView.getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // Clears the flag on every loaded customer, not just the previously tapped one, so at
            // most one row is ever checked.
            for (Object item : adapter.getData()) {
                ((DakaUserBean) item).isCheck = false;
            }
            selectedUser = (DakaUserBean) adapter.getData().get(position);
            selectedUser.isCheck = true;
            // Redraws the whole list because the row that lost its check can be anywhere.
            adapter.notifyDataSetChanged();
        });
        ((FrameLayout) findViewById(R.id.pages_frame)).addView(listView);
        TextView okButton = findViewById(R.id.pages_bottom_btn);
        okButton.setText("确定");
        okButton.setVisibility(android.view.View.VISIBLE);
        okButton.setOnClickListener(new ClickDispatcher(this, 6));
        // Called last, once the adapter, the row click handling and the button are in place.
        listView.refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_frame;
    }
}
