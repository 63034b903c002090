/*
 * Click handler for a goods item in a brand list. It opens the goods detail page for the goods id
 * it was built with, taking the context from the adapter it holds. The page opens only when
 * ShopUtils.checkLoginOrRedirect returns false.
 */
package app.home.brand;

import android.view.View;

import com.ralvotro.angpai.bean.home_bean.HomeXGoods;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class GoodsClickListener extends SingleClickListener {

    public final int variant;
    public final BrandAdapter adapter;
    public final HomeXGoods goods;

    /**
     * variant only picks the switch branch: 0 takes the first case, and any other value takes the
     * default.
     */
    public GoodsClickListener(BrandAdapter adapter, HomeXGoods goods, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // Both variants open the goods detail page
        switch (variant) {
            case 0:
                // On true nothing starts and the method just returns.
                if (!ShopUtils.checkLoginOrRedirect(adapter.getContext())) {
                    GoodsDetailActivity.start(adapter.getContext(), goods.id);
                }
                return;
            default:
                if (!ShopUtils.checkLoginOrRedirect(adapter.getContext())) {
                    GoodsDetailActivity.start(adapter.getContext(), goods.id);
                }
                return;
        }
    }
}
