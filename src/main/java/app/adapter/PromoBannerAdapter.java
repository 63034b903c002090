/*
 * Binds each promotional banner card: a top image and name, a short inner list of its goods that
 * open their detail screen on tap, and a background tint taken from the banner's color string.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.List;

public final class PromoBannerAdapter extends BaseQuickAdapter<HomeBanner, BaseViewHolder> {

    public PromoBannerAdapter(int layResId, List<HomeBanner> homeAdList) {
        super(layResId, homeAdList);
    }

    @Override
    public final void convert(BaseViewHolder helper, HomeBanner item) {
        // 加载顶层图片
        ImageView promoImg = (ImageView) helper.getView(R.id.prom_root_img);
        ImageLoader.loadEmptyStateImage(promoImg, item.img);
        helper.setText(R.id.prom_root_name, item.name);

        // 加载二级商品列表，最多显示两条
        List<Goods> goodsList = item.list;
        // item.list must be non-null. With more than two goods only the first two show, so five
        // goods become indices 0 and 1, and subList returns a view of the original list rather
        // than a copy.
        if (goodsList.size() > 2) {
            goodsList = goodsList.subList(0, 2);
        }
        RecyclerView inner = (RecyclerView) helper.getView(R.id.prom_root_re);
        // A new inner adapter and click listener are built on every bind; the listener gets the
        // same capped list so tap positions match the rows shown.
        MultiTypeGoodsAdapter innerGoods = new MultiTypeGoodsAdapter(0, goodsList);
        inner.setAdapter(innerGoods);
        inner.setLayoutManager(new LinearLayoutManager(mContext));
        inner.setNestedScrollingEnabled(false);
        innerGoods.setOnItemClickListener(new GoodsClickListener(this, goodsList));

        // 动态设置背景颜色
        LinearLayout topRe = helper.getView(R.id.prom_root_bg);
        if (!TextUtils.isEmpty(item.background_color)) {
            // mutate gives this card its own drawable state, so setting the color does not recolor
            // other views using bg_card_prom_top; the cast requires that resource to be a
            // GradientDrawable.
            GradientDrawable bg = (GradientDrawable) mContext.getDrawable(R.drawable.bg_card_prom_top).mutate();
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on a malformed value. When the string is empty, a tint
            // from the card's previous item is cleared.
            bg.setColor(Color.parseColor(item.background_color));
            topRe.setBackground(bg);
        } else {
            topRe.setBackground(null);
        }
        helper.getView(R.id.prom_root_bg).setOnClickListener(new ActionClickListener(1, this, item));
    }
}
