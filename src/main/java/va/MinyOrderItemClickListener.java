package va;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.min_bean.MenuItem;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyOrderView;
import com.ralvotro.angpai.module.order.OrderMangerActivity;
import com.ralvotro.angpai.web.CommonWebActivity;

/**
 * Order entries of the salesman's mine page: 售后 opens the after-sale page, every other entry
 * opens order management on the tab after its position, as on the customer's mine page.
 */
public final class MinyOrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinyOrderView view;

    public MinyOrderItemClickListener(MinyOrderView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        if ("售后".equals(((MenuItem) view.items.get(position)).menuName)) {
            CommonWebActivity.launchWithUrl(view.getContext(), "https://web.shop.example/#/shOrderList");
        } else {
            OrderMangerActivity.start(view.getContext(), position + 1);
        }
    }
}
