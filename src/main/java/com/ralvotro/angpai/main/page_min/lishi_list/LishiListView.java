/*
 * Loads the browsing history and turns its grouped response into a flat list with two row types.
 * setAdapter registers a header layout for type 1 and an item layout for type 2. httpRequestData
 * fetches the groups and expands each one into a header row followed by its goods rows. It then
 * hands the flat list to the base class.
 */
package com.ralvotro.angpai.main.page_min.lishi_list;

import android.content.Context;
import android.util.AttributeSet;

import app.homelist.HomeMultiItemAdapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.home_bean.GdelLsjl;

import java.util.ArrayList;
import java.util.List;

public class LishiListView extends BaseLitsViewGroup {
    public LishiListView(Context context) {
        super(context);
    }

    public LishiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LishiListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        BaseMultiItemQuickAdapter adapter=new HomeMultiItemAdapter(2,new ArrayList());
        adapter.addItemType(1, R.layout.re_lishi_top);
        adapter.addItemType(2, R.layout.re_lishi_item);
        return adapter;
    }

    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildViewDetailLogApi(LishiActivity.TYPE_DEFAULT).submit(new RequestBack<ResponseData<List<GdelLsjl>>>() {
            @Override
            public void onFailed(ERR err) {
                // On failure only the loading indicator is hidden, and no rows are passed on.
                hideLoading();
            }

            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(ResponseData<List<GdelLsjl>> response) {
                hideLoading();
                List<GdelLsjl>vv=response.getContent();
                List<GdelLsjl>data=new ArrayList<>();
                // Example: groups holding 3 goods and 1 goods become a header, 3 items, a header
                // and 1 item, which is 6 rows in that order.
                for (int i=0;i<vv.size();i++){
                    GdelLsjl xxalls=vv.get(i);
                    xxalls.itemType=1;
                    data.add(xxalls);
                    List<Goods> lss=vv.get(i).data;
                    for (int b=0;b<lss.size();b++){
                        // Each goods row is a new GdelLsjl that wraps one Goods in dataItem, which
                        // LishiChildClickListener later reads by position.
                        GdelLsjl vio=new GdelLsjl();
                        vio.dataItem=lss.get(b);
                        vio.itemType=2;
                        data.add(vio);
                    }
                }
                LishiListView.this.simpleRequestData(data,0,0);
            }
        });
    }



}
