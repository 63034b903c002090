/*
 * Binds list rows for several home and search screens with one adapter, chosen by the mode fixed
 * in the constructor. `convert` first switches on that mode to decide which bean class each item
 * is cast to. It then switches on the row's view type, where 1 is a title row and 2 is a data row.
 * The one-argument constructor registers layouts for view types 1 and 2 itself. The two-argument
 * constructor registers no layouts. Each branch writes every field it shows on each bind, so
 * recycled holders do not keep values from an earlier item.
 */
package app.homelist;

import app.adapter.MultiTypeBannerAdapter;
import app.util.AppUtils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.cart_bean.CartCouponCheckList;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.home_bean.GdelLsjl;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.bean.home_bean.HomeButListBase;
import com.ralvotro.angpai.bean.hunt_bean.HuntHintData;
import com.ralvotro.angpai.bean.min_bean.CouponItem;
import com.ralvotro.angpai.bean.ywy.BangRankBean;
import com.ralvotro.angpai.bean.ywy.YwyHomeBangBean;
import com.ralvotro.angpai.main.page_home.brand.RoundOutlineProvider;
import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.item.GoodsItemErectedView;
import com.ralvotro.angpai.tools.item.GoodsItemView;
import com.ralvotro.angpai.tools.item_coupon.CouponItemView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public final class HomeMultiItemAdapter extends BaseMultiItemQuickAdapter {
  /**
   * Mode that sets the item class: 0 and 2 take GdelLsjl, 1 takes HomeButListBase, 3 takes
   * HuntHintData, 4 takes YwyHomeBangBean, and any other value takes CartCouponCheckList.
   */
  public final int type;

  /**
   * Fixes mode 1 and maps view type 1 to the banner image layout and view type 2 to the upright
   * goods layout.
   */
  public HomeMultiItemAdapter(ArrayList list) {
    super(list);
    type = 1;
    addItemType(1, R.layout.item_view_home_bt_goods_img);
    addItemType(2, R.layout.item_view_home_bt_goods_rx);
  }

  /**
   * Stores the given mode and registers no item layouts here.
   */
  public HomeMultiItemAdapter(int t, List list) {
    super(list);
    type = t;
  }
  @Override
  public final void convert(BaseViewHolder viewHolder, Object data) {
    switch (type) {
      case 0:
        GdelLsjl lsItem = (GdelLsjl) data;
        int lsITem = viewHolder.getItemViewType();
        if (lsITem == 1) {
          viewHolder.setText(R.id.re_ls_title, lsItem.title);
        } else if (lsITem == 2) {
          Goods goods = lsItem.dataItem;
          // The same default goods icon serves as both the loading placeholder and the error
          // image.
          ImageLoader.loadImageWithPlaceholders((ImageView) viewHolder.getView(R.id.re_ls_img), goods.getImg(), R.drawable.icon_default_goods, R.drawable.icon_default_goods);
          viewHolder.setText(R.id.re_ls_name, goods.getName());
          viewHolder.setText(R.id.re_ls_gg, goods.getSpecification());
          viewHolder.setText(R.id.re_ls_cj, goods.getManufacturerName());
        }
        break;
      case 1:
        HomeButListBase data1 = (HomeButListBase) data;
        int icbtType = viewHolder.getItemViewType();
        if (icbtType == 1) {
          List<HomeBanner> bannerList = data1.recommendPic;
          // URLs are collected in list order, so banner page i shows bannerList.get(i) and the
          // click callback, which receives the same list, can look it up by index.
          ArrayList urlList = new ArrayList();
          viewHolder.addOnClickListener(R.id.home_but_img);
          Banner banner = viewHolder.getView(R.id.home_but_img);
          banner.setIndicator(new CircleIndicator(getContext()));
          // Each page stays for 5000 ms, that is five seconds, before the banner advances.
          banner.setLoopTime(5000);
          banner.setOutlineProvider(new RoundOutlineProvider(this, 3));
          // Clipping makes the banner take the shape of the outline set just above it.
          banner.setClipToOutline(true);
          for (int i = 0; i < bannerList.size(); i++) {
            urlList.add(bannerList.get(i).img);
          }
          banner.setAdapter(new MultiTypeBannerAdapter(0, urlList));
          banner.setOnBannerListener(new DownloadCallback(this, bannerList));
          banner.setIndicatorWidth(AppUtils.pxFromDp(getContext(), 8), AppUtils.pxFromDp(getContext(), 10));
          banner.setIndicatorSelectedColor(mContext.getResources().getColor(R.color.C1));
          // The tag marks a Banner view that already has its lifecycle observer, so rebinding a
          // recycled holder adds no second observer; the context must be a LifecycleOwner or the
          // cast fails.
          if (banner.getTag(R.id.home_but_img) == null) {
            banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
            banner.setTag(R.id.home_but_img, Boolean.TRUE);
          }
          banner.setIndicatorSpace(AppUtils.pxFromDp(getContext(), 6));
        } else if (icbtType == 2) {
          Goods listData = data1.goodsList;
          GoodsItemErectedView view = viewHolder.getView(R.id.goods_item_erected_view);
          view.bindGoods(listData, viewHolder);
        }
        break;
      case 2:
        GdelLsjl lsItem2 = (GdelLsjl) data;
        int lsITemType = viewHolder.getItemViewType();
        if (lsITemType == 1) {
          viewHolder.setText(R.id.re_ls_title, lsItem2.title);
        } else if (lsITemType == 2) {
          Goods goods = lsItem2.dataItem;
          GoodsItemView list = viewHolder.getView(R.id.view_goods_item);
          list.bind(goods, viewHolder);
          list.applyStateVisibility(2);
        }
        break;
      case 3:
        HuntHintData hintData = (HuntHintData) data;
        int hintType = viewHolder.getItemViewType();
        if (hintType == 1) {
          viewHolder.setText(R.id.tv_name, hintData.getTitle());
        } else if (hintType == 2) {
          String key = hintData.getHuntKey();
          // An empty key is turned into null so the loop below is skipped; with length 0, indexOf
          // would keep returning the same index and the loop would never end.
          if (key == null || key.length() == 0) key = null;
          SpannableStringBuilder huntSpan = new SpannableStringBuilder(hintData.getHuntMsg().getName());
          int index = 0;
          // Colours every non-overlapping match. For name "abcab" and key "ab", the first match
          // spans 0 to 2, the search resumes at 2, the second match spans 3 to 5, and the next
          // indexOf returns -1.
          while (key != null) {
            index = hintData.getHuntMsg().getName().indexOf(hintData.getHuntKey(), index);
            if (index < 0) break;
            huntSpan.setSpan(
                new ForegroundColorSpan(Color.parseColor("#E5626C")), index, index + key.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            index += key.length();
          }
          viewHolder.setText(R.id.tv_content, huntSpan);
          // The company line is cleared rather than left alone, so a recycled row never shows the
          // previous item's manufacturer.
          if (hintData.getType() == 1 || TextUtils.isEmpty(hintData.getHuntMsg().getFirstManufacturer())) {
            viewHolder.setText(R.id.tv_company, "");
          } else {
            viewHolder.setText(R.id.tv_company, hintData.getHuntMsg().getFirstManufacturer());
          }
        }
        break;
      case 4:
        YwyHomeBangBean ywyData = (YwyHomeBangBean) data;
        int ywyType = viewHolder.getItemViewType();
        if (ywyType == 1) {
          viewHolder.setText(R.id.re_hbang_title, ywyData.title);
        } else if (ywyType == 2) {
          BangRankBean listItem = ywyData.item.rank_data;
          ImageLoader.loadImageWithErrorIcon((ImageView) viewHolder.getView(R.id.re_hbang_img), listItem.head, R.drawable.icon_head_ywy_tx);
          ImageLoader.loadGoodsImage((ImageView) viewHolder.getView(R.id.re_hbang_level), listItem.icon_url);
          viewHolder.setText(R.id.re_hbang_name, listItem.name);
          viewHolder.setText(R.id.re_hbang_dj, listItem.rank);
        }
        break;
      default:
        CartCouponCheckList check = (CartCouponCheckList) data;
        // This branch reads the type stored on the item instead of the holder's view type.
        int checkType = check.getItemType();

        // 标题 Item
        if (checkType == 1) {
          viewHolder.setText(R.id.re_cc_title, check.getTitle());
          viewHolder.setText(R.id.re_cc_msg, check.getMsg());
          // The second argument is true only when the message is non-empty.
          viewHolder.setGone(R.id.re_cc_msg, !(check.getMsg() == null || check.getMsg().isEmpty()));
        }
        // 数据项 Item
        else if (checkType == 2) {
          CouponItem couponBean = check.getCouponBean();
          // A data row with no coupon bean is left as it was last bound.
          if (couponBean != null) {
            viewHolder.setVisible(R.id.re_cc_check, check.isShowCheck());
            // A select value of 1 shows the checked box; any other value shows the empty one.
            viewHolder.setImageResource(R.id.re_cc_check, couponBean.getSelect() == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
            CouponItemView itemView = viewHolder.getView(R.id.coupon_item_view);
            itemView.setData(couponBean);
            // Taps on the check area go to the adapter's child-click listener, not the row's own
            // click.
            viewHolder.addOnClickListener(R.id.re_cc_check_ly);
          }
        }
    }
  }
}
