/*
 * Binds one Goods per row of the home goods list: name, manufacturer and specification text, a
 * price or a review label, a struck-through original price when it exceeds the selling price, the
 * image and the state tabs. The add button and row layout are registered as child click targets,
 * so their taps reach the adapter's item-child click listener rather than being handled here.
 */
package app.adapter;

import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.item.GoodsStateTabsView;

import java.util.List;

//首页商品列表适配器
public final class HomeGoodsAdapter extends BaseQuickAdapter {

    @Override
    public final void convert(BaseViewHolder helper, Object object) {

        Goods goods = (Goods) object;

        helper.addOnClickListener(R.id.home_but_add, R.id.home_but_lyout);

        //商品名称
        helper.setText(R.id.home_but_name, goods.getName());
        //厂家
        helper.setText(R.id.home_but_cj, goods.getManufacturerName());
        //规格
        helper.setText(R.id.home_but_gg, goods.getSpecification());
        //价格
        double l_price = 0;
        // A selling price that fails to parse, including null, leaves l_price at 0, which later
        // hides the original price.
        try {
            l_price = Double.parseDouble(goods.getSellingPrice());
        } catch (Exception e) {
        }

        if (goods.isPriceEnable()) {
            //有价
            helper.setText(R.id.home_but_price, PriceFormatter.formatPrice(goods.getSellingPrice()));
            //原价
            helper.setGone(R.id.home_but_yprice, true);
            if (goods.isPriceEnable()) {
                // The original price shows only when the selling price is above 0.009 and the
                // retail price is higher. For example, selling "12.50" with retail 15.0 shows it,
                // while retail 12.5 or a selling price of "0" hides it.
                if (goods.getRetailPrice() != null && l_price > 0.009 && goods.getRetailPrice() > l_price) {
                    TextView yprice = helper.getView(R.id.home_but_yprice);
                    // ORs the strike-through bit into the existing paint flags; the bit is never
                    // cleared, but the view is hidden whenever no original price applies.
                    yprice.getPaint().setFlags(yprice.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
                    helper.setText(R.id.home_but_yprice, PriceFormatter.formatPriceValue(goods.getRetailPrice()));
                    helper.setGone(R.id.home_but_yprice, true);
                } else {
                    helper.setGone(R.id.home_but_yprice, false);
                }
            }
        } else {
            //无价
            helper.setText(R.id.home_but_price, "审核中");
            // Without an enabled price, the price slot shows the review text and the original
            // price is hidden.
            helper.setGone(R.id.home_but_yprice, false);

        }


        //图片
        ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.home_but_img), goods.getImg());

        //标识
        ((GoodsStateTabsView) helper.getView(R.id.home_but_tabs)).setTabs(goods);

    }


    public HomeGoodsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
