/*
 * Binds each GiftList row. Image, name, manufacturer, spec and expiry come from the nested Goods.
 * The row price comes from the GiftDel detail, the struck-through price is the goods selling
 * price, and the count is item.select_number. The minus control and the count show only when the
 * count is above zero. The add, minus and count views are registered as child click targets, so
 * taps on them reach the adapter's item-child click listener and not the row itself.
 */
package app.place.gift;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.place_bean.GiftDel;
import com.ralvotro.angpai.bean.place_bean.GiftList;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.List;

public final class GiftAdapter2 extends BaseQuickAdapter<GiftList, BaseViewHolder> {

    public GiftAdapter2(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, GiftList item) {
        // item.detail and its goods are used without null checks, so every row needs both.
        GiftDel detail = item.detail;
        Goods bean = detail.getGoods();

        ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.iv_img), bean.getImg());
        helper.setText(R.id.tv_name, bean.getName());
        helper.setText(R.id.tv_factory, bean.getManufacturerName());
        helper.setText(R.id.tv_spec, "规格：" + bean.getSpecification());

        // A null or empty expiry date shows 无 after the label, because TextUtils.isEmpty is true
        // for both.
        helper.setText(R.id.tv_date, "效期：" + (TextUtils.isEmpty(bean.getExpirationDate()) ? "无" : bean.getExpirationDate()));
        helper.setVisible(R.id.tv_date, true);

        helper.setText(R.id.tv_price, PriceFormatter.formatPrice(detail.getPrice()));
        helper.setText(R.id.tv_yprice, PriceFormatter.formatOriginalPrice(bean.getSellingPrice()));
        TextView tv = helper.getView(R.id.tv_yprice);
        // Strike-through is added to the paint's other flags.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_num, String.valueOf(item.select_number));
        if (item.select_number > 0) {
            helper.setVisible(R.id.iv_min, true);
            helper.setVisible(R.id.tv_num, true);
        } else {
            // setGone with false makes these views GONE, so a zero or negative count removes them
            // from the layout instead of leaving blank space.
            helper.setGone(R.id.iv_min, false);
            helper.setGone(R.id.tv_num, false);
        }

        helper.addOnClickListener(R.id.iv_add, R.id.iv_min, R.id.tv_num);
    }
}
