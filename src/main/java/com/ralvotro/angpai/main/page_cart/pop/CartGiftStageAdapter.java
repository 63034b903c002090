/*
 * One adapter with two row layouts, chosen by the constructor. The first binds GiftMzList gift
 * rows for a CartZhmzJtiPop, each with an editable quantity field driven by GiftCountWatcher. The
 * second binds plain String stage labels and highlights the row whose position equals the
 * PayStateBean's selectStageIndex. The shared data field holds either the popup or the bean, and
 * convert casts it back according to type, so the list items and data must match the constructor
 * used.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evil.rlayout.RoundTextView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;
import com.ralvotro.angpai.bean.place_bean.GiftMzList;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.NumberEditText;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.ShopUtils;
import toast.StringUtils;

import java.util.List;

public final class CartGiftStageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    /**
     * Holds the owning CartZhmzJtiPop when type is 0 and a PayStateBean when type is 1; convert
     * casts it back on every bind.
     */
    public final Object data;
    public final int type;

    public CartGiftStageAdapter(CartZhmzJtiPop jtiPop, List jtiPopList) {
        super(R.layout.item_zhmz_jti_pop_item, jtiPopList);
        type = 0;
        this.data = jtiPop;
    }

    public CartGiftStageAdapter(List zhBeList, PayStateBean bean) {
        super(R.layout.item_huabei_stage, zhBeList);
        type = 1;
        this.data = bean;

    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (type) {
            case 0:
                GiftMzList gift = (GiftMzList) item;
                ImageView iv_goods_pic = helper.getView(R.id.iv_goods_pic);
                TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
                TextView tv_goods_gs = helper.getView(R.id.tv_goods_gs);
                TextView tv_item_threshold = helper.getView(R.id.tv_item_threshold);
                TextView tv_stock_status = helper.getView(R.id.tv_stock_status);
                TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
                NumberEditText etGoodsNum = helper.getView(R.id.et_goods_num);
                TextView tv_num_error = helper.getView(R.id.tv_num_error);

                // 绑定数据
                ImageLoader.loadGoodsImage(iv_goods_pic, gift.thumbnail);
                tv_goods_name.setText(StringUtils.safeText(gift.name) + " x" + gift.num);
                tv_goods_gs.setText(StringUtils.safeText(gift.specification));
                double stock = gift.quantity;
                // Stock above 800 shows the word "充足" instead of a number; for example, quantity
                // 12 is shown through trimNumber, while 900 shows the word.
                tv_stock_status.setText(ShopUtils.trimTrailingZeros(stock > 800 ? "充足" : ShopUtils.trimNumber(stock)));

                CartZhmzJtiPop jTi = (CartZhmzJtiPop) data;
                // Picks the unit for the threshold: discount_condition 1 makes it an amount in 元,
                // and any other value makes it a count in 个.
                String danwei = jTi.bean.discount_condition == 1 ? "元" : "个";

                tv_item_threshold.setText(gift.threshold + danwei);
                tv_goods_price.setText(PriceFormatter.format(gift.price));


                // A recycled view still carries the watcher from the row it showed before.
                // Removing that watcher first stops it from firing on this row's setText and
                // writing into the previous gift.
                Object oldWatcher = etGoodsNum.getTag(R.id.et_goods_num);
                if (oldWatcher instanceof GiftCountWatcher) {
                    etGoodsNum.removeTextChangedListener((GiftCountWatcher) oldWatcher);
                }

                // The field shows check_number, and it is set before the new watcher is attached,
                // so binding alone does not trigger that watcher.
                etGoodsNum.setText(String.valueOf(gift.check_number));

                // 数量变化监听
                GiftCountWatcher textWatcher = new GiftCountWatcher(this, gift, etGoodsNum, tv_num_error);
                etGoodsNum.addTextChangedListener(textWatcher);
                // The watcher is kept under the et_goods_num tag key so the next bind of this view
                // can find it and remove it.
                etGoodsNum.setTag(R.id.et_goods_num, textWatcher);
                break;
            default:
                String stage = (String) item;
                helper.setText(R.id.tv_stage, stage);

                PayStateBean statusBean = (PayStateBean) data;
                // The selected stage gets a C1 background with C7 text, and the others get a C7
                // background with C3 text. Changing selectStageIndex has no visible effect until
                // the rows are bound again.
                int adapterPosition = helper.getLayoutPosition();
                RoundTextView tv_stage = helper.getView(R.id.tv_stage);
                if (adapterPosition == statusBean.selectStageIndex) {
                    tv_stage.setBackgroundColor(mContext.getColor(R.color.C1));
                    tv_stage.setTextColor(mContext.getColor(R.color.C7));
                } else {
                    tv_stage.setBackgroundColor(mContext.getColor(R.color.C7));
                    tv_stage.setTextColor(mContext.getColor(R.color.C3));
                }
                break;
        }
    }
}
