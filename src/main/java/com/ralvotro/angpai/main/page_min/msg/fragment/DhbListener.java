/*
 * Binds one purchase-request row's views through the bind annotations and opens the detail screen
 * from its scan button. The fragment reference supplies the context for the intent. demand travels
 * to the detail screen as the demand extra.
 */
package com.ralvotro.angpai.main.page_min.msg.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.DemandData;
import com.ralvotro.angpai.main.page_min.msg.detail.DemandDetailActivity;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

/**
 * Row holder for DemandMsgFragment. The binding code must set demand before a click reaches
 * onViewClicked.
 */
public final class DhbListener extends RecyclerView.ViewHolder {

    public final DemandMsgFragment fragment;
    /**
     * Holders are reused, so a click acts on whichever item was bound to this row last.
     */
    public DemandData demand;
    @BindView(R.id.v_pot)
    View vPot;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_btn_scan)
    TextView tvBtnScan;

    public DhbListener(@NonNull DemandMsgFragment fragment, @NonNull View itemView) {
        super(itemView);
        this.fragment = fragment;
        // The annotated fields stay null until this binding runs against itemView.
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.tv_btn_scan)
    public void onViewClicked() {
        // The fragment must be attached, because its context is null otherwise.
        Context context = fragment.getContext();
        Intent intent = new Intent(context, DemandDetailActivity.class);
        // This putExtra call only accepts a DemandData that is Serializable or Parcelable.
        intent.putExtra("demand", demand);
        context.startActivity(intent);
        // Only the list item is marked; the fragment hides the dot when it shows again.
        if (demand.getRead() == 0) {
            demand.setRead(1);
        }
    }
}
