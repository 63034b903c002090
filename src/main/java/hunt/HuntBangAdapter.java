/*
 * Binds ranking cards, each built from one HuntBangBean. convert sets the card width from the
 * screen width, then picks the icon, gradient, stroke and title colour by itemType 1 to 4. Each of
 * those types calls bindGoodsList to fill the card's inner vertical goods list. bindGoodsList
 * gives a new HuntGoodsClickListener the same goods list the inner adapter shows, so a click
 * position indexes straight into it. The static contextOf lets that listener reach the adapter's
 * mContext, which the base class holds.
 */
package hunt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceUtils;
import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evil.rlayout.RoundRelativeLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.hunt_bean.HuntBangBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.List;

/**
 * 热销榜单/秒杀榜单
 */
public final class HuntBangAdapter extends BaseQuickAdapter<HuntBangBean, BaseViewHolder> {

    public HuntBangAdapter(int layoutResId, List<HuntBangBean> data) {
        super(layoutResId, data);
    }

    /**
     * HuntGoodsClickListener is not a subclass of the base adapter, so it reaches mContext only
     * through this static accessor.
     */
    public static Context contextOf(HuntBangAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public final void convert(BaseViewHolder helper, HuntBangBean item) {
        HuntBangBean block = (HuntBangBean) item;
        // Taps on rhb_list_ok go to the adapter's child-click callback that the owner registers,
        // not to any handler in this class.
        helper.addOnClickListener(R.id.rhb_list_ok);
        // The flag depends on layout position 0, so the first row toggles re_top the opposite way
        // from every later row.
        helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0);
        RoundRelativeLayout layout = helper.getView(R.id.rhb_list_lyout);
        ImageView imgBg = helper.getView(R.id.rhb_list_bg);
        // The cast needs mContext to be an Activity. The full width is the screen width minus
        // 30dp, and slWidth is 70% of the screen width minus 20dp. Example: a 1080px screen at
        // density 3 gives width 1080-90=990px and slWidth (int)((1080-60)*0.7)=714px.
        int width = (AppUtils.getScreenWidth((Activity) mContext) - AppUtils.pxFromDp(30.0F));
        int angle = AppUtils.getScreenWidth((Activity) mContext) - AppUtils.pxFromDp(20.0F);
        int slWidth = (int) (angle * 0.7);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // isWitch chooses the narrower 70% width. setLayoutParams is called again after width is
        // changed so that the view lays itself out with the new size.
        if (block.isWitch) {
            params.width = slWidth;
            layout.setLayoutParams(params);
        } else {
            params.width = width;
            layout.setLayoutParams(params);
        }
        // Holders are recycled, so each known type sets every property it uses. Types 1 and 2 hide
        // the background image. Types 3 and 4 show it with the same image on a white gradient.
        switch (block.itemType) {
            case 1://热销趋势
                ImageLoader.loadResourceImage(helper.getView(R.id.rhb_list_img), R.drawable.icon_hunt_cnxh);
                layout.setBackground(DeviceUtils.createTopBottomGradient("#FFEFEF", "#FFFFFF"));
                layout.setStrokeWidth(AppUtils.pxFromDp(2.0F));
                layout.setStrokeColor(Color.parseColor("#FFC5C5"));
                layout.setVisibility(View.VISIBLE);
                imgBg.setVisibility(View.GONE);
                // 热销趋势
                helper.setText(R.id.rhb_list_name, "热销趋势");
                helper.setTextColor(R.id.rhb_list_name, Color.parseColor("#F24262"));
                helper.setGone(R.id.rhb_list_right, false);
                bindGoodsList(helper, block);
                break;
            case 2://爆款商品
                ImageLoader.loadResourceImage(helper.getView(R.id.rhb_list_img), R.drawable.icon_hunt_bksp);
                layout.setBackground(DeviceUtils.createTopBottomGradient("#FFF3E9", "#FFFFFF"));
                layout.setStrokeWidth(AppUtils.pxFromDp(2.0F));
                layout.setStrokeColor(Color.parseColor("#FFD6AE"));
                layout.setVisibility(View.VISIBLE);
                imgBg.setVisibility(View.GONE);
                // 爆款商品
                helper.setText(R.id.rhb_list_name, "爆款商品");
                helper.setTextColor(R.id.rhb_list_name, Color.parseColor("#F06F27"));
                helper.setGone(R.id.rhb_list_right, false);
                bindGoodsList(helper, block);
                break;
            case 3://限时拼团
                ImageLoader.loadResourceImage(helper.getView(R.id.rhb_list_img), R.drawable.icon_hunt_xspt);
                ImageLoader.loadResourceImage(imgBg, R.drawable.icon_hunt_tbg);
                layout.setBackground(DeviceUtils.createTopBottomGradient("#FFFFFF", "#FFFFFF"));
                layout.setStrokeWidth(AppUtils.pxFromDp(2.0F));
                layout.setStrokeColor(Color.parseColor("#FFDBE0"));
                layout.setVisibility(View.VISIBLE);
                imgBg.setVisibility(View.VISIBLE);
                // 限时拼团
                helper.setText(R.id.rhb_list_name, "限时拼团");
                helper.setTextColor(R.id.rhb_list_name, Color.parseColor("#FF402D"));
                // Only the two timed types, 3 and 4, pass true for rhb_list_right; types 1 and 2
                // pass false.
                helper.setGone(R.id.rhb_list_right, true);
                bindGoodsList(helper, block);
                break;
            case 4://限时秒杀
                ImageLoader.loadResourceImage(helper.getView(R.id.rhb_list_img), R.drawable.icon_hunt_xsms);
                ImageLoader.loadResourceImage(imgBg, R.drawable.icon_hunt_tbg);
                layout.setBackground(DeviceUtils.createTopBottomGradient("#FFFFFF", "#FFFFFF"));
                layout.setStrokeWidth(AppUtils.pxFromDp(2.0F));
                layout.setStrokeColor(Color.parseColor("#FFDBE0"));
                layout.setVisibility(View.VISIBLE);
                imgBg.setVisibility(View.VISIBLE);
                // 限时秒杀
                helper.setText(R.id.rhb_list_name, "限时秒杀");
                helper.setTextColor(R.id.rhb_list_name, Color.parseColor("#FF402D"));
                helper.setGone(R.id.rhb_list_right, true);
                bindGoodsList(helper, block);
                break;
            // An unknown type only hides the background image. The icon, colours, title and inner
            // list keep whatever an earlier bind left on this recycled holder.
            default:
                imgBg.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Builds a new vertical list for the card on every bind. The DakaClientAdapter and the click
     * listener get the very same goods list instance from the bean.
     */
    public final void bindGoodsList(BaseViewHolder helper, HuntBangBean block) {
        RecyclerView goodsList = helper.getView(R.id.rhb_list_re);
        List<Goods> goods = block.goods;
        DakaClientAdapter adapter = new DakaClientAdapter(14, goods);
        goodsList.setLayoutManager(new LinearLayoutManager(mContext));
        goodsList.setAdapter(adapter);
        goodsList.setNestedScrollingEnabled(false);
        // The listener indexes the same list the inner adapter displays, so the clicked position
        // maps straight to a Goods.
        adapter.setOnItemClickListener(new HuntGoodsClickListener(this, goods));
    }
}
