/*
 * Holds the views of one purchase-request row, injected by ButterKnife.bind in the constructor,
 * and opens DemandDetailActivity when the row is tapped. DemandFragment sets the demand field on
 * every bind, so a click always uses the item last bound to this holder.
 */
package com.ralvotro.angpai.main.page_min.demand.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.DemandData;
import com.ralvotro.angpai.main.page_min.msg.detail.DemandDetailActivity;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;

public final class DemandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * Replaced on each bind and read only at click time.
     */
    public DemandData demand;

    public final DemandFragment fragment;

    public DemandViewHolder(DemandFragment demandFragment, View item) {
        super(item);
        fragment = demandFragment;
        ButterKnife.bind(this, item);
        item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getContext();
        DemandData demandData = demand;
        int defaultType = DemandDetailActivity.REQUEST_CODE;
        Intent intent = new Intent(context, DemandDetailActivity.class);
        // The detail screen receives the item under the key "demand".
        intent.putExtra("demand", demandData);
        // A plain startActivity is used, so no result comes back to the fragment from this launch.
        context.startActivity(intent);
    }

}
