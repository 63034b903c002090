/*
 * Two-list category browser: the left list shows top-level categories, and the right list shows
 * the selected one through CateAdapter. categories, selected and the two adapters are shared
 * state. select(position) is the only place that changes the selection: it points CateAdapter at
 * that category and redraws both lists. Both adapters are created before the request is sent,
 * because the success callback calls select(0).
 */
package com.ralvotro.angpai.module.columnclinic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.CateItem;

import java.util.ArrayList;
import java.util.List;

import clinic.adapter.CateAdapter;
import toast.ToastUtils;

/**
 * 诊所分类: 左边一级分类, 右边所选分类的图片与二级分类(CateAdapter), 点二级分类进商品列表。
 */
public class ClinicCateActivity extends BaseActivity {
    /**
     * Filled only by a successful request; both the left adapter and select read it.
     */
    public final List<CateItem> categories = new ArrayList<>();
    /**
     * Index into categories of the highlighted row; starts at 0.
     */
    public int selected;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> leftAdapter;
    public CateAdapter cateAdapter;

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.mod_activity_two_lists);
        ((TextView) findViewById(R.id.mod_title)).setText("诊所分类");
        findViewById(R.id.mod_back).setOnClickListener(v -> finish());
        cateAdapter = new CateAdapter();
        cateAdapter.activity = this;
        RecyclerView right = findViewById(R.id.mod_right_list);
        right.setLayoutManager(new LinearLayoutManager(this));
        right.setAdapter(cateAdapter);
        leftAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are plain TextViews made in code, so the holder is an empty anonymous
                // subclass.
                TextView text = new TextView(parent.getContext());
                text.setPadding(30, 36, 30, 36);
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView text = (TextView) holder.itemView;
                text.setText(categories.get(position).getCategoryName());
                // The selected row gets red text on a grey background, and all other rows get dark
                // text on white. Because select redraws every row, only one row is highlighted.
                text.setTextColor(position == selected ? Color.parseColor("#E62129") : Color.parseColor("#333333"));
                text.setBackgroundColor(position == selected ? Color.parseColor("#f1f2f6") : Color.WHITE);
                // The position is read at click time, so the index stays correct after the list
                // changes.
                text.setOnClickListener(v -> select(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        };
        RecyclerView left = findViewById(R.id.mod_left_list);
        left.setLayoutManager(new LinearLayoutManager(this));
        left.setAdapter(leftAdapter);
        CommonApi.buildClinicCateApi().submit(new RequestBack<ResponseData<List<CateItem>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<CateItem>> data) {
                // Success needs both a 200 code and non-null content. Otherwise the message is
                // shown as a toast and the lists keep what they had.
                if (data.getCode() == 200 && data.getContent() != null) {
                    // The list is replaced, not appended to, and then the first category is
                    // selected.
                    categories.clear();
                    categories.addAll(data.getContent());
                    select(0);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.showError(err);
            }
        });
    }

    public void select(int position) {
        selected = position;
        // With no categories, for example a 200 answer with an empty list, the right side gets
        // null instead of calling get(0).
        cateAdapter.items = categories.isEmpty() ? null : categories.get(position);
        cateAdapter.notifyDataSetChanged();
        // Both adapters are redrawn: the right one for the new category, and the left one so the
        // highlight moves.
        leftAdapter.notifyDataSetChanged();
    }
}
