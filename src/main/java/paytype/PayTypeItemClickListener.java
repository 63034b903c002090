package paytype;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.module.place.view.SurePayTypeView;

/**
 * Picks a payment method: marks it and tells the order screen (code 101 with the method), which
 * asks for the order figures again.
 */
public final class PayTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SurePayTypeView view;

    public PayTypeItemClickListener(SurePayTypeView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        int type = (Integer) adapter.getData().get(position);
        if (type == view.payType) return;
        view.payType = type;
        view.adapter.selectedType = type;
        view.adapter.notifyDataSetChanged();
        view.getListener().onCallback(101, type);
    }
}
