/*
 * List view that pages through qualification search results. The base class asks httpRequestData
 * for a page, the request sends the current keyWords, and InfoListView$1 feeds the reply back into
 * the list. Rows are drawn by a CartViewAdapter on the re_info_item layout, starting from an empty
 * list.
 */
package com.ralvotro.angpai.main.page_min.information;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoListView extends BaseLitsViewGroup {
    /**
     * Search term sent with every page request. Set it before data is requested, because a null
     * value goes into the map unchanged.
     */
    public String keyWords;

    public InfoListView(Context context) {
        super(context);
    }


    public InfoListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public InfoListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void httpRequestData(int pageNumber) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("keyWords", keyWords);
        data.put("pageNumber", pageNumber);
        // Every page asks for 30 rows.
        data.put("pageSize", 30);
        OKHttp.get(data, "https://api.backend.example/api/goods/goodsQualification", new InfoListView$1(this, getContext()));
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new CartViewAdapter(R.layout.re_info_item, 19, new ArrayList<>());
    }

    @Override
    public final int setLoading_bg() {
        // Transparent, so the loading view does not cover the list with a color.
        return getContext().getColor(R.color.transparent);
    }
}
