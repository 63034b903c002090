/*
 * Binds payment-type rows where each item is an integer code from 0 to 4, mapped to a Chinese
 * label; any other code gets an empty label. The amount field is set from outside and adds the
 * online discount remark to code 1, and the spendable balance or usable credit to codes 2 and 4.
 * While amount is null those extras stay hidden. selectedType decides which row shows the checked
 * icon. convert reads both fields only when a row is bound, so rows update only when they are
 * bound again.
 */
package app.place.gift;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.place_bean.PlaceAmount;

import java.util.List;

public final class PayTypeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public PayTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Code of the chosen payment type; it starts at 0, so the code 0 row shows as checked until it
     * is set.
     */
    public int selectedType;
    public PlaceAmount amount;

    @Override
    public final void convert(BaseViewHolder helper, Integer item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        View ll_online_tip = helper.getView(R.id.ll_online_tip);
        TextView tv_online_tip = helper.getView(R.id.tv_online_tip);
        TextView tv_balance = helper.getView(R.id.tv_balance);
        ImageView iv_check = helper.getView(R.id.iv_check);

        // Switching on the Integer unboxes it, so a null item throws here.
        switch (item) {
            case 0:
                tv_name.setText("对公转账");
                break;
            case 1:
                tv_name.setText("在线支付");
                break;
            case 2:
                tv_name.setText("余额支付");
                break;
            case 3:
                tv_name.setText("货到付款");
                break;
            case 4:
                tv_name.setText("账期支付");
                break;
            default:
                tv_name.setText("");
                break;
        }

        // The tip shows only for code 1 with a non-empty remark; a null amount, a null discount
        // info or an empty remark hides it.
        if (item == 1 && amount != null
                && amount.getOnlineDiscountInfo() != null
                && !TextUtils.isEmpty(amount.getOnlineDiscountInfo().getRemark())) {
            ll_online_tip.setVisibility(View.VISIBLE);
            tv_online_tip.setText(amount.getOnlineDiscountInfo().getRemark());
        } else {
            ll_online_tip.setVisibility(View.GONE);
        }

        // Code 2 shows the spendable balance and code 4 the usable credit, both inside parentheses
        // after ¥. Other codes, or a null amount, hide the line.
        if (item == 2 && amount != null) {
            tv_balance.setVisibility(View.VISIBLE);
            tv_balance.setText("(可用余额 ¥ " + amount.getSpendableAccount()+")");
        } else if (item == 4 && amount != null) {
            tv_balance.setVisibility(View.VISIBLE);
            tv_balance.setText("(可用额度 ¥ " + amount.getCreditCanUseAmount()+")");
        } else {
            tv_balance.setVisibility(View.GONE);
        }

        if (item == selectedType) {
            iv_check.setImageResource(R.drawable.icon_checkbox_regist_h);
        } else {
            iv_check.setImageResource(R.drawable.icon_checkbox_regist_un);
        }
    }

}
