/*
 * Loads the goods list for the current live video into this list view and reports the loaded list
 * upward. httpRequestData reads the shared Live06Class instance. When no play view or video info
 * is present, it only hides the loading state and stops. Otherwise it requests the goods for that
 * video's id, filtered by the public keyword field. On a 200 response the whole list fills the
 * adapter from setAdapter in one unpaged block, and the same list goes to the listener with code
 * 100.
 */
package com.ralvotro.angpai.main.page_home.live_2026.fragment.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.live_bean.LiveGoods;
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;

import java.util.ArrayList;
import java.util.List;

import app.home.gallery.HomeMultiTypeAdapter;
import toast.ToastUtils;

public class Live06GoodsListView extends BaseLitsViewGroup {
    public Live06GoodsListView(Context context) {
        super(context);
    }

    public Live06GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Live06GoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 是否刷新数据
     */
    @Override
    public final boolean isRefresh() {
        return true;
    }

    /**
     * 重载数据
     */
    @Override
    public final void httpRequestData(int page) {

        Live06Class base = Live06Class.getInstance();
        // Both are required because the request needs videoInfo.id. Without them the loading state
        // is still cleared, so the view does not stay stuck loading.
        if (base.livePlayView == null || base.videoInfo == null) {
            hideLoading();
            return;
        }
        // keyword is read at request time, so it must be set before a reload for the filter to
        // apply.
        CommonApi.getgoodslist(Live06Class.getInstance().videoInfo.id,keyword).submit(new RequestBack<ResponseData<List<LiveGoods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<List<LiveGoods>> listResponseData) {
                hideLoading();
                if (listResponseData.getCode() == 200) {
                    // Page values of 0 and 0 are passed because this response is a plain list with
                    // no paging data.
                    simpleRequestData(listResponseData.getContent(), 0, 0);
                    getListener().onCallback(100, listResponseData.getContent());

                } else {
                    ToastUtils.show(listResponseData.getMessage());
                }
            }
        });

    }

    /**
     * 初始化一个列表Adapter
     */
    @Override
    public final BaseQuickAdapter setAdapter() {
        return new HomeMultiTypeAdapter(R.layout.re_list_live_goods_06, 20, new ArrayList<>());
    }


    /**
     * Search text sent with each goods request; empty by default.
     */
    public String keyword = "";


}
