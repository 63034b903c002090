/*
 * Builds one filter section: a title, a choice label, an expand button and a three-column grid
 * whose adapter gets its item count, row views and binding from abstract methods a subclass
 * supplies. onCreateView inflates the layout once, then calls initView, initListener and initData
 * in that order. Subclasses can therefore use the views and adapter in the last two. setShowChoice
 * writes the current selection into the choice label.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;

public abstract class BaseItemFragment extends BaseScreenFragment {

    /**
     * Holds the inflated layout between onCreateView calls; it is null only before the first call.
     */
    private View rootView;
    public TextView tvTitle, tvChoice, tvBtnShow;
    public RecyclerView rcvContent;
    public ItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built once and reused when the fragment is shown again
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_screen_item, container, false);
            // initView has to come first because it assigns the views and adapter that the
            // subclass listener and data code use.
            initView();
            initListener();
            initData();
        }

        return rootView;
    }

    public void initView() {
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvChoice = rootView.findViewById(R.id.tv_choice);
        tvBtnShow = rootView.findViewById(R.id.tv_show);
        rcvContent = rootView.findViewById(R.id.rv_content);

        // Three columns filled top to bottom; with nested scrolling off, the grid does not run its
        // own nested scroll.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setReverseLayout(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        rcvContent.setLayoutManager(layoutManager);
        rcvContent.setNestedScrollingEnabled(false);

        adapter = new ItemAdapter();
        rcvContent.setAdapter(adapter);
    }

    public abstract void initListener();

    public abstract void initData();

    /**
     * The adapter reads this as its item count, so each notifyDataSetChanged picks up the current
     * value.
     */
    public abstract int getItemShowCount();

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    /**
     * Null or empty clears the label. A 9-character choice is shown whole, and a 10-character one
     * as its first 8 characters plus an ellipsis, both inside the parentheses.
     */
    public void setShowChoice(String choice){
        if (TextUtils.isEmpty(choice)) {
            tvChoice.setText("");
            return;
        }

        // Long choices are shortened to their first 8 characters
        if (choice.length() > 9) {
            tvChoice.setText("(已选择：" + choice.substring(0, 8) + "...)");
        } else {
            tvChoice.setText("(已选择：" + choice + ")");
        }
    }

    /**
     * Each method forwards to the fragment's abstract hooks, so one adapter class serves every
     * subclass.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            onBindItemViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return getItemShowCount();
        }
    }
}
