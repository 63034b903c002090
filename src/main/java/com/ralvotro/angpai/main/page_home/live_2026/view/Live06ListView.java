/*
 * Shows the live stream list with pull-to-refresh enabled. httpRequestData fetches the list
 * through CommonApi and hands the rows to the base class's simpleRequestData, and setAdapter
 * supplies the row adapter.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;

import app.home.gallery.HomeMultiTypeAdapter;
import toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.bean.base.PageList;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.live_bean.Video06ListBean;

import java.util.ArrayList;
import java.util.List;

public class Live06ListView extends BaseLitsViewGroup {

    @Override
    public final boolean isRefresh() {
        // Returning true turns on the refresh behaviour of the BaseLitsViewGroup base class.
        return true;
    }

    public Live06ListView(Context context) {
        super(context);
    }

    public Live06ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Live06ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int page) {
        CommonApi.getlivelist().submit(new RequestBack<ResponseData<PageList<Video06ListBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<PageList<Video06ListBean>> data) {
                // The loading indicator is hidden on both success and failure, so it never stays
                // on after a reply.
                hideLoading();
                // Only code 200 fills the list; any other code shows the server's message as a
                // toast. A transport failure in onFailed just hides loading with no message.
                if (data.getCode() == 200) {
                    List<Video06ListBean> content=data.getContent().getData();
                    simpleRequestData(content, 0, 0);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts empty, uses layout re_list_live_06 and type 21, and is filled later
        // through simpleRequestData.
        return new HomeMultiTypeAdapter(R.layout.re_list_live_06, 21, new ArrayList());
    }

}
