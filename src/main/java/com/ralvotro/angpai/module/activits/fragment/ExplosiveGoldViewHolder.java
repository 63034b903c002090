/*
 * Holds one row of the goods list and routes its clicks. ButterKnife.bind fills the annotated
 * fields in the constructor, and ExplosiveGoldGoodsFragment sets goods on each bind before a click
 * can use it.
 */
package com.ralvotro.angpai.module.activits.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.dialog.NewBuyGoodsDialog;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

public final class ExplosiveGoldViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.v_span)
    View vTopSpan;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_btn_add)
    ImageView ivBtnAdd;
    @BindView(R.id.tv_stock_tag)
    TextView tvStockTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_cost)
    TextView tvPriceCost;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.iv_bpj)
    ImageView ivBpj;
    @BindView(R.id.tv_bpj_num)
    TextView tvBpjNum;
    @BindView(R.id.tv_tag_info)
    TextView tvTagInfo;
    public Goods goods;

    public final ExplosiveGoldGoodsFragment fragment;

    public ExplosiveGoldViewHolder(ExplosiveGoldGoodsFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        // Must run before the next line, because tvPriceCost is only filled by this binding.
        ButterKnife.bind(this, itemView);
        // Adds the strike-through flag to the existing paint flags once, since the paint persists
        // across binds.
        tvPriceCost.getPaint().setFlags(tvPriceCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Both ids route here. The row area opens the goods detail page. The add button opens the buy
     * dialog only when stock is above zero, so taps on out-of-stock goods do nothing.
     */
    @OnClick({R.id.v_btn_item, R.id.iv_btn_add})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (v.getId() == R.id.iv_btn_add) {
            if (goods.getStockNum() > 0) {
                NewBuyGoodsDialog dialog = new NewBuyGoodsDialog(this.fragment.getActivity(), goods);
                dialog.show();
            }
        } else if (id == R.id.v_btn_item) {
            GoodsDetailActivity.start(fragment.getContext(), goods.getId());
        }
    }
}
