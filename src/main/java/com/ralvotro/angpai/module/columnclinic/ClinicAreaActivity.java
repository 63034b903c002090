/*
 * Clinic area page built on mod_activity_two_lists. It sets the title, a back button and a "分类"
 * button that opens ClinicCateActivity. Goods show in a two-column grid through
 * RecommendGoodsAdapter and are loaded once on create. A non-200 answer means the area can't be
 * entered: HintClinicPop shows the server message and closes this page when its button is used.
 */
package com.ralvotro.angpai.module.columnclinic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.module.columnclinic.dialog.HintClinicPop;

import java.util.ArrayList;
import java.util.List;

import app.homelist.RecommendGoodsAdapter;
import toast.ToastUtils;

/**
 * 诊所专区: 专区商品(两列), 右上角"分类"进诊所分类。不能进入时提示后关闭。
 */
public class ClinicAreaActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public RecommendGoodsAdapter adapter;

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.mod_activity_two_lists);
        ((TextView) findViewById(R.id.mod_title)).setText("诊所专区");
        findViewById(R.id.mod_back).setOnClickListener(v -> finish());
        TextView right = findViewById(R.id.mod_right);
        right.setText("分类");
        right.setOnClickListener(v -> startActivity(new Intent(this, ClinicCateActivity.class)));
        // The adapter gets its context and an empty items list before it is attached, because the
        // success callback appends to items.
        adapter = new RecommendGoodsAdapter(1);
        adapter.context = this;
        adapter.items = new ArrayList();
        RecyclerView list = findViewById(R.id.mod_right_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        CommonApi.buildClinicAreaApi().submit(new RequestBack<ResponseData<List<HomeItem>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<HomeItem>> data) {
                if (data.getCode() == 200) {
                    // A 200 answer with null content leaves the grid empty.
                    if (data.getContent() != null) {
                        adapter.items.addAll(data.getContent());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    HintClinicPop pop = new HintClinicPop(ClinicAreaActivity.this, data.getMessage());
                    // Any action from the popup finishes the activity, whatever the action value
                    // is.
                    pop.setOnViewChangeListener((action, args) -> finish());
                    pop.show();
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A request failure only shows a toast; the page stays open and empty.
                ToastUtils.showError(err);
            }
        });
    }
}
