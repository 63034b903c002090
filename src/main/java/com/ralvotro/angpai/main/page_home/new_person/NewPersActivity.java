/*
 * Shows the new-customer goods in a two-column staggered grid. initCreate builds an empty adapter
 * before initView hands it to the list. initData then fetches the goods once, with the loading
 * view shown, and taps on a row's child views go to GoodsItemGo. A 200 answer replaces the
 * adapter's data, any other code only shows the server's message, and a failed request shows the
 * error.
 */
package com.ralvotro.angpai.main.page_home.new_person;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

import app.home.gallery.HomeMultiTypeAdapter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人专享: the goods offered to new customers (goodsInfo/newPersonList).
 */
public class NewPersActivity extends BaseXActivity {
    public static final int DEFAULT_MODE = 0;

    public HomeMultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.x_home_new_pers;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("新人专享");
        // The adapter is created here, before initView, so the list has one as soon as it is set
        // up. It holds nothing until the request answers.
        adapter = new HomeMultiTypeAdapter(new ArrayList());
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = findViewById(R.id.x_home_new_pers_re);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener((a, view, position) -> GoodsItemGo.onItemChildClick(this, a, view, position, null));
    }

    @Override
    public void initData() {
        super.initData();
        showLoadingView();
        CommonApi.buildnewPerson().submit(new RequestBack<ResponseData<List<Goods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<Goods>> data) {
                // The loading view is hidden here on success and in onFailed on failure, so it
                // ends with the request either way.
                hideLoadingView();
                if (data.getCode() == 200) {
                    adapter.setNewData(data.getContent());
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                ToastUtils.showError(err);
            }
        });
    }
}
