/*
 * Feeds a banner carousel in which each page shows a four-column grid of goods. onCreateHolder
 * inflates one page layout and keeps its inner RecyclerView in a BannerGoodsHolder. onBindView
 * casts the page data to BannerXMsBean, builds a DakaClientAdapter over its list and attaches a
 * SpecialDistrictClickListener, so a tap on any item opens the same special-district list.
 */
package home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.manager.GridItemDecoration;
import com.ralvotro.angpai.bean.home_bean.BannerXMsBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * BannerGoodsAdapter
 */
public final class BannerGoodsAdapter extends BannerAdapter {
    /**
     * BannerGoodsAdapter
     *
     * @param datas data
     */
    public BannerGoodsAdapter(List datas) {
        super(datas);
    }

    @Override
    public final Object onCreateHolder(final ViewGroup parent, final int viewType) {
        // The parent is passed with attachToRoot false, so the banner library attaches the page
        // itself while the root still gets layout params from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner_goods,
                parent, false);
        BannerGoodsHolder holder = new BannerGoodsHolder(view);
        // The inner list is looked up once per holder, so binding never repeats findViewById.
        holder.goodsRecycler = view.findViewById(R.id.banner_goods_re);
        return holder;
    }

    @Override
    public final void onBindView(final Object holder, final Object data, final int position,
                                 final int size) {
        BannerGoodsHolder bgh = (BannerGoodsHolder) holder;
        BannerXMsBean block = (BannerXMsBean) data;
        Context context = bgh.itemView.getContext();
        // Each bind creates a new adapter and layout manager over block.list, so a recycled page
        // never shows the previous page's items.
        DakaClientAdapter adapter = new DakaClientAdapter(9, block.list);
        bgh.goodsRecycler.setAdapter(adapter);
        bgh.goodsRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        bgh.goodsRecycler.setNestedScrollingEnabled(false);
        // A recycled page keeps its decorations, and this count check stops a further 5dp spacing
        // from being stacked on every bind.
        if (bgh.goodsRecycler.getItemDecorationCount() == 0) {
            bgh.goodsRecycler.addItemDecoration(new GridItemDecoration(4,
                    AppUtils.pxFromDip(5), false, true));
        }
        adapter.setOnItemClickListener(new SpecialDistrictClickListener(context));
    }
}
