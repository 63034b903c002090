/*
 * Row holder for the feedback list. It binds its views from the item layout, and when the row's
 * button is tapped it opens FeedbackDetailActivity with the bound item under "feedback".
 * FeedbackMsgFragment sets feedback and fills the views during binding, and the click handler
 * depends on that.
 */
package com.ralvotro.angpai.main.page_min.msg.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.FeedbackBean;
import com.ralvotro.angpai.main.page_min.msg.detail.FeedbackDetailActivity;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

public final class FeedbackViewHolder extends RecyclerView.ViewHolder {

    public final FeedbackMsgFragment fragment;
    /**
     * Replaced on every bind; null until the first bind.
     */
    public FeedbackBean feedback;
    @BindView(R.id.v_pot)
    View vPot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn_scan)
    TextView tvBtnScan;

    public FeedbackViewHolder(@NonNull FeedbackMsgFragment fragment, @NonNull View itemView) {
        super(itemView);
        this.fragment = fragment;
        // Binds the annotated view fields and the click handler to this row's view.
        ButterKnife.bind(this, itemView);
    }


    @OnClick(R.id.tv_btn_scan)
    public void onViewClicked() {
        Context context = fragment.getContext();
        int requestCode = FeedbackDetailActivity.DEFAULT_TYPE;
        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra("feedback", feedback);
        context.startActivity(intent);
        // Only the local flag changes here, after the detail screen is launched; no request is
        // sent from this holder, and the dot updates when the fragment rebinds in onResume.
        if (feedback.getRead() == 0) {
            feedback.setRead(1);
        }
    }
}
