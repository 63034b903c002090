package paylist;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;
import com.ralvotro.angpai.module.pay_new.view.CashCardView;

import java.util.List;

/**
 * The payment ways of the cash register: item type 1 a plain way, 2 an instalment way, 3 a bank
 * card way whose row is a CashCardView. The checked way shows the checked box.
 */
public final class PayListAdapter extends BaseMultiItemQuickAdapter<PayStateBean, BaseViewHolder> {

    public PayListAdapter(List<PayStateBean> data) {
        super(data);
    }

    // Redraws the row of state, e.g. after its default card was chosen.
    public static void notifyPayStateChanged(PayListAdapter adapter, PayStateBean state) {
        int index = adapter.getData().indexOf(state);
        if (index >= 0) {
            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PayStateBean item) {
        if (item.getItemType() == 3) {
            ((CashCardView) helper.itemView).setUpData(item);
            return;
        }
        helper.setText(R.id.dpay_name, item.name);
        helper.setImageResource(R.id.dpay_check, item.isCheck ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
    }
}
