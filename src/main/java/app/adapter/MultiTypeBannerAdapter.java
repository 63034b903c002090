/*
 * Supplies pages to a banner carousel, where bannerType, fixed per instance, picks both the page
 * layout and how each data element is bound. onCreateHolder and onBindView switch on the same
 * value, so every holder this instance binds was created by the matching case; changing one switch
 * needs the matching change in the other. Types 0, 1, 3, 7, 8 and 9 show a single image, while 2,
 * 4, 6 and any value outside 0–9 post a setup task to an inner RecyclerView. Type 5 fills an inner
 * brand list directly.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.home_bean.BannerActBean;
import com.ralvotro.angpai.bean.home_bean.BannerBpBean;
import com.ralvotro.angpai.bean.home_bean.BannerXBendBean;
import com.ralvotro.angpai.bean.home_bean.BannerZxBean;
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle;
import com.ralvotro.angpai.tools.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import app.adapter3.HomeGridHolder;
import app.adapter3.HomeGridSetup;
import app.home.brand.BrandAdapter;
import app.home.brand.GoodsHolder;
import app.home.goods.GoodsRowLayouter;

import java.util.List;

public final class MultiTypeBannerAdapter extends BannerAdapter {

    /**
     * Each element of datas must have the type its case casts to: a String for 0, 1, 3, 7 and 9, a
     * HomeItem for 8, BannerBpBean for 2, BannerActBean for 4 and the fallback, BannerXBendBean
     * for 5 and BannerZxBean for 6. Any other element type makes onBindView throw
     * ClassCastException.
     */
    public final int bannerType;

    public MultiTypeBannerAdapter(int bannerType, List<?> datas) {
        super(datas);
        this.bannerType = bannerType;
    }

    @Override
    public final Object onCreateHolder(ViewGroup viewGroup, int type) {
        View view;
        switch (bannerType) {
            case 0:
                // The layouts for 0, 3, 7 and 9 differ, but each must contain an ImageView with id
                // iv_img, which becomes the holder's image.
                ImageViewHolder holder = new ImageViewHolder(view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_banner_img, viewGroup, false));
                holder.image = (ImageView) view.findViewById(R.id.iv_img);
                return holder;

            case 1:
                // Case 1 creates an ImageBannerHolder rather than an ImageViewHolder, and its bind
                // case casts to match.
                ImageBannerHolder holder2 = new ImageBannerHolder(view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_banner_img, viewGroup, false));
                holder2.image = (ImageView) view.findViewById(R.id.iv_img);
                return holder2;

            case 2:
                GoodsHolder holder3 = new GoodsHolder(view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_banner_goods, viewGroup, false));
                // Cases 2, 4, 5, 6 and the fallback all share view_home_banner_goods and
                // banner_goods_re; 2, 4, 5 and 6 differ only in the binding.
                holder3.recyclerView = (RecyclerView) view.findViewById(R.id.banner_goods_re);
                return holder3;

            case 3:
                ImageViewHolder holder4 = new ImageViewHolder(view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_zoom_banner_img, viewGroup, false));
                holder4.image = (ImageView) view.findViewById(R.id.iv_img);
                return holder4;

            case 4:
                GoodsHolder holder5 = new GoodsHolder(view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_banner_goods, viewGroup, false));
                holder5.recyclerView = (RecyclerView) view.findViewById(R.id.banner_goods_re);
                return holder5;

            case 5:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_banner_goods, viewGroup, false);
                GoodsHolder holder6 = new GoodsHolder(view);
                holder6.recyclerView = (RecyclerView) view.findViewById(R.id.banner_goods_re);
                return holder6;

            case 6:
                GoodsHolder holder7 = new GoodsHolder(view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_banner_goods, viewGroup, false));
                holder7.recyclerView = (RecyclerView) view.findViewById(R.id.banner_goods_re);
                return holder7;

            case 7:
                ImageViewHolder holder8 = new ImageViewHolder(view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_gall_banner_img, viewGroup, false));
                holder8.image = (ImageView) view.findViewById(R.id.iv_img);
                return holder8;

            case 8:
                // Case 8 builds its ImageView in code instead of inflating a layout; it fills the
                // page, and FIT_XY stretches the picture to those bounds without keeping its
                // aspect ratio.
                ImageView imageView = new ImageView(viewGroup.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageViewHolder holder0 = new ImageViewHolder(imageView);
                holder0.image = imageView;
                return holder0;

            case 9:
                ImageViewHolder holder9 = new ImageViewHolder(view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_vip_banner_img, viewGroup, false));
                holder9.image = (ImageView) view.findViewById(R.id.iv_img);
                return holder9;
        }
        // Any bannerType not matched above, such as 10 or -1, lands here and gets a HomeGridHolder
        // over the same goods layout.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_banner_goods, viewGroup, false);
        HomeGridHolder gridHolder = new HomeGridHolder(view);
        gridHolder.recyclerView = (RecyclerView) view.findViewById(R.id.banner_goods_re);
        return gridHolder;
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        String url;
        switch (bannerType) {
            // Cases 0, 1, 3, 7 and 9 differ only in which ImageLoader method draws the URL; 1 and
            // 9 share loadRoundedBanner but use different layouts.
            case 0: {
                ImageViewHolder holder0 = (ImageViewHolder) holder;
                url = (String) data;
                ImageLoader.loadImageOrClearPlain(holder0.image, url);
                break;
            }
            case 1: {
                ImageBannerHolder holder0 = (ImageBannerHolder) holder;
                url = (String) data;
                ImageLoader.loadRoundedBanner(holder0.image, url);
                break;
            }
            case 2: {
                GoodsHolder holder0 = (GoodsHolder) holder;
                BannerBpBean bigBrand = (BannerBpBean) data;
                // GoodsRowLayouter receives the inner list, the bean's list and a context; the
                // last argument is 0 here, 1 for case 4 and 2 for case 6.
                GoodsRowLayouter started = new GoodsRowLayouter(holder0.recyclerView, bigBrand.list, holder0.itemView.getContext(), 0);
                // post queues the setup on the view's UI-thread queue, so it runs after this bind
                // returns rather than inside it; a new task is created on every bind, including
                // rebinds of a recycled page.
                holder0.recyclerView.post(started);
                break;
            }
            case 3: {
                ImageViewHolder holder0 = (ImageViewHolder) holder;
                url = (String) data;
                ImageLoader.loadBanner(holder0.image, url);
                break;
            }
            case 4: {
                GoodsHolder holder0 = (GoodsHolder) holder;
                BannerActBean acts = (BannerActBean) data;
                GoodsRowLayouter started = new GoodsRowLayouter(holder0.recyclerView, acts.list, holder0.itemView.getContext(), 1);
                holder0.recyclerView.post(started);
                break;
            }
            case 5: {
                GoodsHolder holder0 = (GoodsHolder) holder;
                BannerXBendBean bxs = (BannerXBendBean) data;
                RecyclerView rTemp = holder0.recyclerView;
                // A recycled page keeps its inner adapter and layout manager, so they are created
                // only on first bind and later binds swap in the new list with setNewData. The
                // cast holds because case 5 is the only code that sets an adapter on these
                // holders.
                BrandAdapter braAd = (BrandAdapter) rTemp.getAdapter();
                if (rTemp.getLayoutManager() == null) {
                    rTemp.setLayoutManager(new LinearLayoutManager(holder0.itemView.getContext()));
                    // Nested scrolling is turned off so the inner list does not take part in
                    // nested scrolling with the outer views.
                    rTemp.setNestedScrollingEnabled(false);
                }
                if (braAd == null) {
                    List<HomeXActTitle> brandList = bxs.list;
                    braAd = new BrandAdapter(R.layout.view_home_xbrand_item, brandList);
                    rTemp.setAdapter(braAd);
                } else {
                    braAd.setNewData((List) bxs.list);
                }
                break;
            }
            case 6: {
                GoodsHolder holder0 = (GoodsHolder) holder;
                BannerZxBean newG = (BannerZxBean) data;
                GoodsRowLayouter started = new GoodsRowLayouter(holder0.recyclerView, newG.list, holder0.itemView.getContext(), 2);
                holder0.recyclerView.post(started);
                break;
            }
            case 7: {
                ImageViewHolder holder0 = (ImageViewHolder) holder;
                url = (String) data;
                ImageLoader.loadGoodsImage(holder0.image, url);
                break;
            }
            case 8: {
                ImageViewHolder holder0 = (ImageViewHolder) holder;
                HomeItem homeList = (HomeItem) data;
                // Unlike the other image cases, case 8 binds a HomeItem and loads the value from
                // its getImg().
                ImageLoader.loadPlainImage(holder0.image, homeList.getImg());
                break;
            }
            case 9: {
                ImageViewHolder holder0 = (ImageViewHolder) holder;
                url = (String) data;
                ImageLoader.loadRoundedBanner(holder0.image, url);
                break;
            }
            default: {
                HomeGridHolder holder0 = (HomeGridHolder) holder;
                BannerActBean acts = (BannerActBean) data;
                // The fallback posts a HomeGridSetup instead of a GoodsRowLayouter, with the same
                // deferral as cases 2, 4 and 6.
                HomeGridSetup started = new HomeGridSetup(holder0.recyclerView, acts.list, holder0.itemView.getContext());
                holder0.recyclerView.post(started);
                break;
            }
        }
    }
}
