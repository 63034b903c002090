/*
 * Banner adapter whose pages each show a grid of goods. onCreateHolder inflates a page layout and
 * keeps its inner RecyclerView in a BannerGoodsHolder, and onBindView fills that RecyclerView from
 * the page's BannerMsBean list. A tap on any goods in the grid goes to SeckillClickListener.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeGoodsAdapter;
import app.util.AppUtils;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.manager.GridItemDecoration;
import com.ralvotro.angpai.bean.home_bean.BannerMsBean;
import com.ralvotro.angpai.bean.home_bean.HomeXGoods;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class BannerGoodsAdapter extends BannerAdapter {
    @Override
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner_goods, parent, false);
        BannerGoodsHolder bannerGoodsHolder = new BannerGoodsHolder(inflate);
        View findViewById = inflate.findViewById(R.id.banner_goods_re);
        bannerGoodsHolder.goodsRecycler = (RecyclerView) findViewById;
        return bannerGoodsHolder;
    }

    public BannerGoodsAdapter(List mDatas) {
        super(mDatas);
    }

    @Override
    public final void onBindView(Object bannerGoodsHolder, Object data, int position, int size) {
        BannerGoodsHolder holder = (BannerGoodsHolder) bannerGoodsHolder;
        BannerMsBean t = (BannerMsBean) data;
        Context context = holder.itemView.getContext();
        List<HomeXGoods> list = t.list;
        // A new goods adapter is created on every bind, with 25 passed as given, so a reused page
        // never shows the previous page's items.
        MultiTypeGoodsAdapter multiTypeGoodsAdapter = new MultiTypeGoodsAdapter(25, list);
        RecyclerView recyclerView = holder.goodsRecycler;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setAdapter(multiTypeGoodsAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off, so the grid does not pass its scrolls on to its parent views.
        recyclerView.setNestedScrollingEnabled(false);
        // Pages are reused across binds, so the 4-column, 5 dp spacing decoration is added only
        // when none exists. Otherwise each bind would stack another decoration and widen the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(4, AppUtils.pxFromDip(5), false, true));
        }
        multiTypeGoodsAdapter.setOnItemClickListener(new SeckillClickListener(context));
    }
}
