package gallery;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.List;

import app.util2.AppUtils;

/**
 * Recommended banners of the Chinese herb page, one image a row; a tap follows the banner's link.
 */
public final class ChRecoAdapter extends BaseQuickAdapter<HomeBanner, BaseViewHolder> {

    public ChRecoAdapter(int layoutResId, List<HomeBanner> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBanner item) {
        ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.re_chs_img), item.img);
        helper.itemView.setOnClickListener(v -> AppUtils.jumpByBanner(v.getContext(), item));
    }
}
