/*
 * Paged goods list whose request depends on listType. The request builder is chosen by listType
 * and is given the page number and the params filter. A code-200 answer that has content hands the
 * items and the paging numbers to simpleRequestData. Other answers and failures only hide the
 * loading view.
 */
package com.ralvotro.angpai.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.qk.impi.NetApi;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageList;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.goods.Goods;

import app.home.gallery.HomeMultiTypeAdapter;
import toast.ToastUtils;

import java.util.ArrayList;

/**
 * Paged promotion goods for the filter in params: by tag (autoGoodsList), by gift type (GiftList)
 * or by special type (specialList), as listType says.
 */
public class GoodsAutoListView extends BaseLitsViewGroup {
    public static final int TYPE_TAG = 0;
    public static final int TYPE_GIFT = 1;
    public static final int TYPE_SPECIAL = 2;

    public GoodsWords params;
    /**
     * The default is tag. Any value other than TYPE_GIFT or TYPE_SPECIAL also requests the tag
     * list.
     */
    public int listType = TYPE_TAG;

    public GoodsAutoListView(Context context) {
        super(context);
    }

    public GoodsAutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsAutoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(GoodsWords words) {
        params = words;
        // The new filter is stored before refreshLoading, so the reload uses it.
        refreshLoading();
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
    public final int setLoading_bg() {
        // A transparent loading background lets the content behind the list show through.
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new HomeMultiTypeAdapter(new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int page) {
        if (params == null) {
            // A missing filter is replaced by an empty GoodsWords. The request is then sent with
            // no filter rather than skipped.
            params = new GoodsWords();
        }
        NetApi api = listType == TYPE_GIFT ? CommonApi.buildGetMzGoodsList(page, params)
                : listType == TYPE_SPECIAL ? CommonApi.buildGetTjGoodsList(page, params)
                : CommonApi.buildGetGoodsList(page, params);
        api.submit(new RequestBack<ResponseData<XPageList<Goods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageList<Goods>> data) {
                // Success needs both code 200 and non-null content. A 200 answer with no content
                // is handled like an error code.
                if (data.getCode() == 200 && data.getContent() != null) {
                    simpleRequestData(data.getContent().list, data.getContent().pageNumber, data.getContent().totalPage);
                } else {
                    hideLoading();
                    // For a non-success code, the server's message is shown. A network failure
                    // only hides the loading view.
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }
        });
    }
}
