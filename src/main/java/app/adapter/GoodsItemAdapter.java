/*
 * Binds each goods list row by casting its item to Goods and passing it, with the row's holder, to
 * the GoodsItemView found in the row layout.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.tools.item.GoodsItemView;

import java.util.List;

//列表上商品的条目
public final class GoodsItemAdapter extends BaseQuickAdapter {

    @Override
    public final void convert(BaseViewHolder helper, Object object) {
        Goods goods = (Goods) object;
        GoodsItemView it = helper.getView(R.id.view_goods_item);
        it.bind(goods, helper);
    }

    public GoodsItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
