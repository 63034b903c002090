/*
 * Shows the dosage-form filter. On first creation it loads option strings for the current
 * GoodsWords from the server, lists them in the inherited grid and lets the user pick one. The
 * pick is stored in the shared GoodsWords, and each redraw reads the row highlights and the choice
 * label back from it. The expand button flips isOpen, which only changes the count
 * getItemShowCount reports. updateChoice lets outside code refresh the section after the words
 * change.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.GoodsWords;

import java.util.ArrayList;
import java.util.List;

public class DosageFragment extends BaseItemFragment {

    /**
     * Option strings from the last successful response; empty until one arrives.
     */
    private List<String> items = new ArrayList<>();

    /**
     * Starts collapsed; toggleOpen flips it, and initData draws the button to match.
     */
    private boolean isOpen = false;

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("剂型");
    }

    /**
     * Sets the label and arrow for the new state, then redraws the grid so the changed item count
     * takes effect.
     */
    public void toggleOpen(View v){
        if (isOpen){
            tvBtnShow.setText("全部");
            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.icon_down_2), null);
            isOpen = false;
        } else {
            tvBtnShow.setText("收起");
            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.icon_up_2), null);
            isOpen = true;
        }

        adapter.notifyDataSetChanged();
    }

    public static DosageFragment newInstance() {

        Bundle args = new Bundle();

        DosageFragment fragment = new DosageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemShowCount() {
        // Collapsed list shows at most 12 items
        int count = isOpen ? items.size() : 12;

        if (count > items.size()) return items.size();

        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_screen_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ContentViewHolder) holder).setPostion(position);
    }

    @Override
    public void initData() {
        // Runs once per fragment instance, because onCreateView initialises only on its first
        // call.
        if (isOpen) {
            tvBtnShow.setText("收起");
            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.icon_up_2), null);
        } else {
            tvBtnShow.setText("全部");
            tvBtnShow.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.icon_down_2), null);
        }

        GoodsWords words = getWords();
        if (words != null) setShowChoice(words.getDosageFormString());

        requestJXData();
    }

    @Override
    public void initListener() {
        tvBtnShow.setOnClickListener(this::toggleOpen);
    }

    /**
     * Does nothing without a GoodsWords, so the grid stays empty. A response with code 200
     * replaces the list, and any other code shows the server message as a long toast. A failed
     * request keeps the current items.
     */
    private void requestJXData(){
        GoodsWords target = getWords();
        if (target == null) return;

        CommonApi.buildScreenJXApi(target).submit(new RequestBack<ResponseData<List<String>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<String>> res) {

                if (200 == res.getCode()){
                    setData(res.getContent());
                } else {
                    CmToast.showLong(getContext(), res.getMessage());
                }
            }

            @Override
            public void onFailed(ERR error) {

            }
        });

    }


    /**
     * Replaces rather than appends, so a null list leaves the grid empty.
     */
    public void setData(List<String> target){
        items.clear();

        if (target != null) {
            items.addAll(target);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Returns early while the adapter is null, which is before initView has run. After that it
     * rereads the label and row highlights from the current words.
     */
    public void updateChoice(){
        if (adapter == null) return;

        GoodsWords words = getWords();
        if (words != null) setShowChoice(words.getDosageFormString());

        adapter.notifyDataSetChanged();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout itemView;
        private TextView tvContent;
        /**
         * Position this holder was last bound to; onClick reads the option at it.
         */
        private int postion = 0;

        public ContentViewHolder(View itemView) {
            super(itemView);
            this.itemView = (LinearLayout) itemView;
            this.tvContent = itemView.findViewById(R.id.tv_content);

            this.itemView.setOnClickListener(this);
            this.tvContent.setOnClickListener(this);
        }

        public void setPostion(int postion) {
            this.postion = postion;

            // Trimmed, so that surrounding spaces in the server strings do not stop a match with
            // the stored choice.
            String toShow = items.get(postion).trim();
            tvContent.setText(toShow);

            GoodsWords words = getWords();
            if (words != null && words.getDosageFormString().equals(toShow)){
                itemView.setBackgroundResource(R.drawable.bg_screen_item_normal_check);
            } else {
                itemView.setBackgroundResource(R.drawable.bg_screen_item_normal);
            }

        }

        // Selecting the already chosen item clears the choice
        @Override
        public void onClick(View v) {
            // Clicks on the row and on its text both land here. Any row other than the chosen one
            // stores its trimmed text as the choice. The label is then rewritten and every row
            // rebound, so the old highlight drops.
            GoodsWords words = getWords();
            if (words != null){
                String id = items.get(postion).trim();

                if (words.getDosageFormString().equals(id)){
                    words.dosageForm.clear();
                } else {
                    words.setDosageForm(id);
                }

                setShowChoice(words.getDosageFormString());
                adapter.notifyDataSetChanged();
            }

        }
    }
}
