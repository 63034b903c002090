/*
 * Binds one kind of list row for a BaseQuickAdapter list, with the kind chosen by a view type
 * fixed at construction. The constructor settles the item layout and viewType. For each row,
 * convert casts the data object to the bean type its case expects and copies that bean's image,
 * texts, colours, visibility and click listener into the row's views. Several goods cases share
 * one price rule: they show the selling price, or a review-pending text when prices are disabled.
 * A struck-through retail price appears only when it is above a selling price over 0.009. Any
 * viewType without its own case binds as cart goods.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.base.XXTabBean;
import com.ralvotro.angpai.bean.cart_bean.CartButTitleInfo;
import com.ralvotro.angpai.bean.cart_bean.CartGoods;
import com.ralvotro.angpai.bean.cart_bean.GoodsLabelsBean;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.common.HomeNav;
import com.ralvotro.angpai.bean.goods.DiffPrice;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.home_bean.Brand;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.bean.home_bean.HomeEntry;
import com.ralvotro.angpai.bean.home_bean.HomeXGoods;
import com.ralvotro.angpai.bean.home_bean.PtBean;
import com.ralvotro.angpai.bean.home_bean.SelectionItem;
import com.ralvotro.angpai.bean.home_bean.wheel.WheAward;
import com.ralvotro.angpai.bean.home_bean.wheel.WheMy;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.item.GoodsItemErectedView;
import com.ralvotro.angpai.tools.item.GoodsStateTabsView;
import com.ralvotro.angpai.tools.item.GoodsTipsImgView;
import com.ralvotro.angpai.tools.item.GoodsTypeTabsView;
import com.fuiou.pay.lib.bank.activity.a_2;
import app.util.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps no per-row state beyond the list the base adapter holds. A list whose objects are not the
 * bean type the chosen case casts to fails with a ClassCastException on bind.
 */
public final class MultiTypeGoodsAdapter extends BaseQuickAdapter {
   /**
    * Read by the switch on every bind. Because it is final, one instance renders all its rows the
    * same way, so a screen that mixes row kinds needs a separate instance for each kind.
    */
   public final int viewType;

   /**
    * The caller supplies the layout directly, so it must contain every view id that the chosen
    * viewType's case looks up.
    */
   public MultiTypeGoodsAdapter(int layoutResId, int viewType, List goods) {
       super(layoutResId, goods);
       this.viewType = viewType;
   }

   // Picks the item layout from the view type; other types use the shared goods layout
   public MultiTypeGoodsAdapter(int viewType, List goods) {
       // Example: viewType 23 selects view_jtp_price and 9 selects re_reco_items. A value such as
       // 3 or 27 fails every test and gets re_vgoods_root.
       super(viewType == 15 ? R.layout.re_home_xtop : (viewType == 23 ? R.layout.view_jtp_price : (viewType == 25 ? R.layout.item_skillx_goods : (viewType == 9 ? R.layout.re_reco_items : R.layout.re_vgoods_root))), goods);
       this.viewType = viewType;
   }

   /**
    * Fixed to viewType 2, so every row binds a Brand image into iv_brand in the brand layout.
    */
   public MultiTypeGoodsAdapter(ArrayList goods) {
       super(R.layout.item_view_nhome_brand, goods);
       this.viewType = 2;
   }

   /**
    * Called for each row as it is shown, often on a recycled holder. This is why the price cases
    * set the old-price view's visibility in every branch: it stops an earlier item's state from
    * lingering.
    */
   @Override
   public final void convert(BaseViewHolder helper, Object data) {
       // Each case first casts data to its bean type. Cases 21, 22 and 24 take plain strings
       // instead.
       switch (viewType) {
           case 0: {
                Goods item = (Goods) data;
                ImageLoader.loadDefaultImage(helper.getView(R.id.hv_goods_img), item.getImg());
                helper.setText(R.id.hv_goods_name, item.getName());
                helper.setText(R.id.hv_goods_gg, item.getSpecification());
                // With prices disabled, the review-pending text replaces the price. This type
                // never shows a retail price.
                if (item.isPriceEnable()) {
                    helper.setText(R.id.hv_goods_price, PriceFormatter.formatPrice(item.getSellingPrice()));
                } else {
                    helper.setText(R.id.hv_goods_price, "审核中");

                }


               break;
           }
           case 1: {
                HomeBanner item = (HomeBanner) data;
                // Case 12 uses the same empty-state loader for its banner image.
                ImageLoader.loadEmptyStateImage(helper.getView(R.id.adv_img), item.img);

                break;
           }
           case 2: {
                Brand item = (Brand) data;
                ImageLoader.loadGoodsImage(helper.getView(R.id.iv_brand), item.img);

                break;
           }
           case 3: {

               Goods item = (Goods) data;


                ImageLoader.loadGoodsImage(helper.getView(R.id.re_comm_img), item.getImg());
                helper.setText(R.id.re_comm_name, item.getName());

               // Starts at 0 and any parse exception is swallowed, so a null or unparsable selling
               // price leaves goodsPrice at 0. The 0.009 test below then treats it as no price and
               // hides the old price.
               double goodsPrice = 0.00;
               try {
                   goodsPrice = Double.parseDouble(item.getSellingPrice());
               } catch (Exception ex) {

               }
               if (item.isPriceEnable()) {
                   helper.setText(R.id.re_comm_price, PriceFormatter.formatPrice(item.getSellingPrice()));
                   // This true is overridden by the false set in each nested branch that decides
                   // to hide the old price.
                   helper.setGone(R.id.re_comm_price_0, true);
                   if (item.isPriceEnable() && item.getRetailPrice() != null) {

                       // The 0.009 threshold treats "0", "0.00" and unparsable text as no price,
                       // while "0.01" passes. Example: selling "12.50" with retail 15.0 passes
                       // both tests, so 15.0 is shown through formatAmount. A retail price of 12.5
                       // is not strictly greater, so the old price is hidden.
                       if (goodsPrice > 0.009) {
                           if (item.getRetailPrice() > goodsPrice) {
                               TextView tvCount = helper.getView(R.id.re_comm_price_0);
                               tvCount.getPaint().setFlags(tvCount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                               helper.setText(R.id.re_comm_price_0, PriceFormatter.formatAmount(item.getRetailPrice()));
                               helper.setGone(R.id.re_comm_price_0, true);
                           } else {
                               helper.setGone(R.id.re_comm_price_0, false);
                           }
                       } else {
                           helper.setGone(R.id.re_comm_price_0, false);
                       }
                   } else {
                       helper.setGone(R.id.re_comm_price_0, false);
                   }
               } else {
                   helper.setText(R.id.re_comm_price, "审核中");
                   helper.setGone(R.id.re_comm_price_0, false);
               }
               // This runs on every bind, whatever branch was taken, so this field is always drawn
               // struck through. The strike-through flag is added to the paint's other flags.
               TextView tvCount = helper.getView(R.id.re_comm_price_0);
               tvCount.getPaint().setFlags(tvCount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
               // The tabs view gets the whole Goods item and works out its tabs from it.
               GoodsStateTabsView goodsStateTabsView = helper.getView(R.id.re_tabs);
               goodsStateTabsView.setTabs(item);
               break;
           }
           case 4: {
                HomeBanner item = (HomeBanner) data;
                helper.setText(R.id.re_hcm_title, item.name);
                TextView titleTv = helper.getView(R.id.re_hcm_title);
                TextView titleIv = helper.getView(R.id.re_hcm_but);
                // isCheck marks the selected entry: colour C2 at 16sp with re_hcm_but visible.
                // Otherwise the title uses C4 at 13sp and re_hcm_but is GONE, so it takes no
                // space.
                if (item.isCheck) {
                    titleTv.setTextColor(mContext.getColor(R.color.C2));
                    titleTv.setTextSize(16f);
                    titleIv.setVisibility(View.VISIBLE);
                } else {
                    titleTv.setTextColor(mContext.getColor(R.color.C4));
                    titleTv.setTextSize(13f);
                    titleIv.setVisibility(View.GONE);
                }


               break;
           }
           case 5: {
                DecimalFormat df = new DecimalFormat("######0.##");
                HomeItem item = (HomeItem) data;
                a_2.C(new StringBuilder().append(""), item.denomination, helper, R.id.tv_num);
                helper.setText(R.id.tv_conditions, item.title);
                // Only receive == 1 switches the coupon to the _c background and all three texts
                // to C5. Any other value, including 0, gets the plain background and C8.
                if (item.receive == 1) {
                    helper.setBackgroundRes(R.id.coup_lyout, R.drawable.icon_bg_item_conpou_c);
                    helper.setTextColor(R.id.tv_num, mContext.getColor(R.color.C5));
                    helper.setTextColor(R.id.tv_tn, mContext.getColor(R.color.C5));
                    helper.setTextColor(R.id.tv_conditions, mContext.getColor(R.color.C5));
                } else {
                    helper.setBackgroundRes(R.id.coup_lyout, R.drawable.icon_bg_item_conpou);
                    helper.setTextColor(R.id.tv_num, mContext.getColor(R.color.C8));
                    helper.setTextColor(R.id.tv_tn, mContext.getColor(R.color.C8));
                    helper.setTextColor(R.id.tv_conditions, mContext.getColor(R.color.C8));
                }

               break;
           }
           case 6: {
                HomeXGoods item = (HomeXGoods) data;
                ImageLoader.loadGoodsImage(helper.getView(R.id.grou_img), item.getImg());
                helper.setText(R.id.grou_name, item.getName());
                helper.setText(R.id.grou_gg, item.getSpecification());
                GoodsTipsImgView goodsTipsImgView = helper.getView(R.id.goods_tip_view);
                goodsTipsImgView.setData(item);

                // Each bind makes a new listener that replaces the one left by the row's previous
                // item. Case 18 builds the same listener class with 1 in place of 0.
                helper.itemView.setOnClickListener(new ClickDispatcher(this, 0));

                // For HomeXGoods rows, AppUtils fills both price views. The Goods cases apply the
                // threshold rule inline instead.
                AppUtils.setHomeGoodsPriceText(item, helper.getView(R.id.grou_price), helper.getView(R.id.grou_price_0));
               break;
           }
           case 7: {
                HomeXGoods item = (HomeXGoods) data;
                ImageLoader.loadImageWithWidth(helper.getView(R.id.re_rco_img), item.getImg(), 350);
                helper.setText(R.id.re_rco_name, item.getName());
                helper.setText(R.id.re_rco_des, item.getSpecification());
                GoodsTipsImgView goodsTipsImgView = helper.getView(R.id.goods_tip_view);
                goodsTipsImgView.setData(item);
                // This listener also receives the item itself, unlike the ClickDispatcher used in
                // cases 6 and 18.
                helper.itemView.setOnClickListener(new ActionClickListener(0, this, item));

                AppUtils.setHomeGoodsPriceText(item, helper.getView(R.id.re_rco_price), helper.getView(R.id.re_rco_price_0));
               break;
           }
           case 8: {
                PtBean item = (PtBean) data;
                ImageLoader.loadGoodsImage(helper.getView(R.id.hpt_img), item.picture);
                helper.setText(R.id.hpt_name, item.name);
                helper.setText(R.id.hpt_des, item.specification);
                // The group-buy price is a fixed prefix followed by the formatted price, with no
                // review-pending check.
                helper.setText(R.id.hpt_price, "拼团价"+PriceFormatter.formatPrice(item.price));

               break;
           }
           case 9: {
                Goods item = (Goods) data;
                ImageLoader.loadGoodsImage(helper.getView(R.id.re_rco_img), item.getImg());
                helper.setText(R.id.re_rco_name, item.getName());
                helper.setText(R.id.re_rco_des, item.getSpecification());
                if (item.isPriceEnable()) {
                    helper.setText(R.id.re_rco_price, PriceFormatter.formatPrice(item.getSellingPrice()));
                } else {
                    helper.setText(R.id.re_rco_price, "审核中");

                }
                // Both prices are read in one try. If the selling price fails to parse, the retail
                // price is never read and both stay 0. A null retail price throws on unboxing
                // after goodsPrice is already set, and the null check below then hides the old
                // price.
                double goodsPrice = 0.00;
                double retailPrice = 0.00;
                try {
                    goodsPrice = Double.parseDouble(item.getSellingPrice());
                    retailPrice = item.getRetailPrice();
                } catch (Exception ex) {

                }
                // Same rule as case 3: the old price is shown only with prices enabled, a non-null
                // retail price, a selling price above 0.009 and a retail price strictly greater
                // than it.
                if (item.isPriceEnable() && item.getRetailPrice() != null) {


                    if (goodsPrice > 0.009) {
                        if (retailPrice > goodsPrice) {
                            helper.setText(R.id.re_rco_price_0, PriceFormatter.formatAmount(item.getRetailPrice()));
                            TextView tvCount = helper.getView(R.id.re_rco_price_0);
                            tvCount.getPaint().setFlags(tvCount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            helper.setGone(R.id.re_rco_price_0, true);
                        } else {
                            helper.setGone(R.id.re_rco_price_0, false);
                        }
                    } else {
                        helper.setGone(R.id.re_rco_price_0, false);
                    }

                } else {
                    helper.setGone(R.id.re_rco_price_0, false);
                }

                break;
           }
           case 10: {
                HomeEntry item = (HomeEntry) data;
                helper.setText(R.id.tv_title, item.name);
                // The label image is hidden on every entry row.
                helper.setGone(R.id.iv_label, false);
                ImageLoader.loadGoodsImage(helper.getView(R.id.iv_icon), item.img);

               break;
           }
           case 11: {
                Goods item = (Goods) data;
                helper.setText(R.id.tj_name, item.getName());
                helper.setText(R.id.tj_model, item.getSpecification());
                // This row shows the retail price as its only price, with no priceEnable check.
                helper.setText(R.id.tj_price, PriceFormatter.formatAmount(item.getRetailPrice()));
                ImageLoader.loadGoodsImage(helper.getView(R.id.tj_img), item.getImg());

               break;
           }
           case 12: {
                HomeBanner item = (HomeBanner) data;
                ImageLoader.loadEmptyStateImage(helper.getView(R.id.re_dow_img), item.img);

                break;
           }
           case 13: {
                HomeItem item = (HomeItem) data;
                // The same default drawable is passed for both placeholder arguments.
                ImageLoader.loadImageWithPlaceholders(helper.getView(R.id.iv_img), item.img, R.drawable.icon_default_goods, R.drawable.icon_default_goods);
                helper.setText(R.id.tv_name, item.name);
                helper.setText(R.id.tv_model, item.specification);
                helper.setText(R.id.tv_price_0, PriceFormatter.formatPrice(item.retailPrice));
                TextView tvCount = helper.getView(R.id.tv_price_0);
                // Strike-through is added to the paint flags. The text set on the line above is
                // overwritten at 291 or 309, depending on priceEnable.
                tvCount.setPaintFlags(tvCount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // This selling price is set again below when prices are enabled. Otherwise the
                // review-pending text replaces it.
                helper.setText(R.id.tv_price, PriceFormatter.formatPrice(item.sellingPrice));
               double goodsPrice = 0.00;
               double retailPrice = 0.00;
               // HomeItem holds both prices as strings. A failed selling parse leaves both at 0. A
               // failed retail parse leaves only retailPrice at 0, which then fails the
               // greater-than test.
               try {
                   goodsPrice = Double.parseDouble(item.sellingPrice);
                   retailPrice = Double.parseDouble(item.retailPrice);
               } catch (Exception ex) {

               }
               if (item.priceEnable) {
                   helper.setText(R.id.tv_price, PriceFormatter.formatPrice(item.sellingPrice));

                   if (item.priceEnable && item.retailPrice != null) {
                       // Example: selling "8" and retail "10" pass both tests, so "10" goes
                       // through formatPrice and is shown. Note that this case formats the old
                       // price with formatPrice, while case 3 uses formatAmount.
                       if (goodsPrice > 0.009) {
                           if (retailPrice > goodsPrice) {
                               helper.setText(R.id.tv_price_0, PriceFormatter.formatPrice(item.retailPrice));
                               helper.setGone(R.id.tv_price_0, true);
                           } else {
                               helper.setGone(R.id.tv_price_0, false);
                           }
                       } else {
                           helper.setGone(R.id.tv_price_0, false);
                       }

                   } else {
                       helper.setGone(R.id.tv_price_0, false);
                   }
               } else {
                   helper.setText(R.id.tv_price, "审核中");
                   helper.setGone(R.id.tv_price_0, false);
               }
               break;
           }
           case 14: {
               SelectionItem item = (SelectionItem) data;
               helper.setText(R.id.tv_btn_xy, item.name);
               TextView titleTv  = helper.getView(R.id.tv_btn_xy);
               // isClick gives C7 text on bg_card_c1_3dp. Otherwise the text is C4 on
               // bg_card_c4_line_3dp.
               if (item.isClick) {
                   titleTv.setTextColor(mContext.getColor(R.color.C7));
                   titleTv.setBackgroundResource(R.drawable.bg_card_c1_3dp);
               } else {
                   titleTv.setTextColor(mContext.getColor(R.color.C4));
                   titleTv.setBackgroundResource(R.drawable.bg_card_c4_line_3dp);
               }
               break;
           }
           case 15: {
                HomeNav item = (HomeNav) data;
                ImageView iv_img = helper.getView(R.id.re_xh_img);
                ImageLoader.loadResourceImage((ImageView) iv_img, item.img);
                helper.setText(R.id.re_xh_name, item.name);
                // check sets both the name colour and the icon padding. Checked icons get zero
                // padding. Unchecked icons get 2dp, converted to pixels, on all four sides.
                helper.setTextColor(R.id.re_xh_name, item.check ? mContext.getColor(R.color.C1) : mContext.getColor(R.color.C3));
                if (item.check) {
                    iv_img.setPadding(0, 0, 0, 0);
                } else {
                    iv_img.setPadding(AppUtils.pxFromDp(2.0F), AppUtils.pxFromDp(2.0F), AppUtils.pxFromDp(2.0F), AppUtils.pxFromDp(2.0F));
                }


               break;
           }
           case 16: {
                WheAward item = (WheAward) data;
                helper.setText(R.id.re_whe_title, item.name);
                helper.setText(R.id.re_whe_name, item.des);
                ImageLoader.loadGoodsImage(helper.getView(R.id.re_whe_img), item.img);

                break;
           }
           case 17: {
               WheMy item = (WheMy) data;
               ImageLoader.loadGoodsImage(helper.getView(R.id.whe_my_img), item.img);
               helper.setText(R.id.whe_my_name, item.name);
               helper.setText(R.id.whe_my_msg, item.sys_des);
               // These fields are shown exactly as stored, with no formatting.
               helper.setText(R.id.whe_my_time, item.get_time);

               break;
           }
           case 18: {
               HomeXGoods goods = (HomeXGoods) data;
               ImageLoader.loadImageWithWidth(helper.getView(R.id.re_rco_img), goods.getImg(), 150);
               helper.setText(R.id.re_rco_name, goods.getName());
               helper.setText(R.id.re_rco_des, goods.getSpecification());
               GoodsTipsImgView goodsTipsImgView = helper.getView(R.id.goods_tip_view);
               goodsTipsImgView.setData(goods);

               AppUtils.setHomeGoodsPriceText(goods, helper.getView(R.id.re_rco_price), helper.getView(R.id.re_rco_price_0));

               // The listener is created with index 1, where case 6 uses 0. It is set after the
               // price text on each bind.
               helper.itemView.setOnClickListener(new ClickDispatcher(this, 1));

               break;
           }
           case 19: {
                Goods item = (Goods) data;
                ImageLoader.loadGoodsImage(helper.getView(R.id.dfull_img), item.getImg());
                helper.setText(R.id.dfull_name, item.getName());
                helper.setText(R.id.dfull_gg, item.getSpecification());

               break;
           }
           case 20: {
               Goods item = (Goods) data;
               // Only this case checks data for null. A null row sets nothing, so the holder's
               // views keep whatever they last showed.
               if(item!=null){
                    ImageLoader.loadDefaultImage(helper.getView(R.id.iv_img), item.getImg());
                    helper.setText(R.id.tv_name, item.getName());
                    helper.setText(R.id.tv_model, item.getSpecification());
                    helper.setText(R.id.tv_factory, item.getManufacturerName());
                    if (item.isPriceEnable()) {
                        helper.setText(R.id.tv_price_sell, PriceFormatter.formatPrice(item.getSellingPrice()));
                        // A null or zero retail price hides the cost view. Any positive retail
                        // price is shown, with no comparison against the selling price.
                        if (item.getRetailPrice() != null && item.getRetailPrice() > 0) {
                            helper.setGone(R.id.tv_price_cost, true);
                            helper.setText(R.id.tv_price_cost, PriceFormatter.formatAmount(item.getRetailPrice()));
                        } else {
                            helper.setGone(R.id.tv_price_cost, false);
                        }
                    } else {
                        helper.setText(R.id.tv_price_sell, "审核中");
                        helper.setGone(R.id.tv_price_cost, false);
                    }

               }
               break;
           }
           case 21: {
                helper.setText(R.id.re_gcop_txt, (String) data);

               break;
           }
           case 22: {
                helper.setText(R.id.re_hb_txt, (String) data);

               break;
           }
           case 23: {
                DiffPrice item = (DiffPrice) data;
                // Example: number 10 with unit "box" gives "≥10box". The tier price goes through
                // formatAmount.
                helper.setText(R.id.jtpa_msg, "≥" + item.getNumber() + item.getUnit());
                helper.setText(R.id.jtpa_price, PriceFormatter.formatAmount(item.getPrice()));
                // Passes false only at layout position 0, so the first tier row differs from the
                // others in jtpa_line. The position is read at bind time, so a row that moves must
                // be rebound to update this.
                helper.setGone(R.id.jtpa_line, helper.getLayoutPosition() != 0);

               break;
           }
           case 24: {
                helper.setText(R.id.item_xxp_text, (String) data);

               break;
           }
           case 25: {
                HomeXGoods item = (HomeXGoods) data;
                ImageLoader.loadImageWithWidth(helper.getView(R.id.iv_img), item.getImg(), 350);
                // The sold amount is total minus remaining quantity. Example: total 200 and
                // quantity 50 give 150, shown as "已抢" plus ShopUtils.trimNumber(150). A zero or
                // negative result prints "已抢0".
                double i = item.getTotal() - item.getQuantity();
                a_2.C(new StringBuilder().append(i > 0 ? "已抢" + ShopUtils.trimNumber(i) : "已抢0"), item.getUnit(), helper, R.id.tv_yiq);

                helper.setText(R.id.tv_name, item.getName());
                GoodsTipsImgView goodsTipsImgView = helper.getView(R.id.goods_tip_view);
                goodsTipsImgView.setData(item);
                AppUtils.setHomeGoodsPriceText(item, helper.getView(R.id.tv_price), helper.getView(R.id.tv_yprice));
                ProgressBar progress = helper.getView(R.id.progress_bar);
                // Secondary progress is 100 minus the remaining percentage, which is the sold
                // share. For 50 left of 200 it is 100 - 25 = 75. The division is done in double
                // and the cast truncates, so 1 left of 3 gives 100 - 33 = 67.
                progress.setSecondaryProgress(100 - (int) ((item.getQuantity() * 100.0) / item.getTotal()));

                break;
           }
           case 26: {
                XXTabBean item = (XXTabBean) data;
                helper.setText(R.id.re_tab_txt, item.name);
                // isCheck sets both colours: C7 text on a C1 background when checked, and C2 text
                // on a transparent background otherwise.
                helper.setTextColor(R.id.re_tab_txt, item.isCheck ? getContext().getColor(R.color.C7) : getContext().getColor(R.color.C2));
                helper.setBackgroundColor(R.id.re_tab_txt, item.isCheck ? getContext().getColor(R.color.C1) : getContext().getColor(R.color.transparent));

               break;
           }
           case 27: {
               Goods goods = (Goods) data;
               // All binding for this type is handed to the view, which receives the holder as
               // well as the goods.
               GoodsItemErectedView erectedView = (GoodsItemErectedView) helper.getView(R.id.goods_item_erected_view);
               erectedView.bindGoods(goods, helper);
               break;
           }
           case 28: {
               CartButTitleInfo cartButTitleInfo = (CartButTitleInfo) data;
               helper.setText(R.id.re_hbt_txt, cartButTitleInfo.title);
               // isChack gives C7 text on bg_card_c1_3dp. Otherwise the text is C2 on
               // bg_card_c7_3dp.
               if (cartButTitleInfo.isChack) {
                   helper.setTextColor(R.id.re_hbt_txt, getContext().getColor(R.color.C7));
                   helper.setBackgroundResource(R.id.re_hbt_txt, R.drawable.bg_card_c1_3dp);
               } else {
                   helper.setTextColor(R.id.re_hbt_txt, getContext().getColor(R.color.C2));
                   helper.setBackgroundResource(R.id.re_hbt_txt, R.drawable.bg_card_c7_3dp);
               }
               break;
           }
           // Every viewType with no case of its own lands here and must carry CartGoods data. This
           // includes negative values and values above 28.
           default: {
               CartGoods item = (CartGoods) data;
               // The label list is rebuilt on every bind from each GoodsLabelsBean's type, turned
               // into a string. Null labels give an empty list, so the item never keeps labels
               // from an earlier bind.
               ArrayList<String> labelList = new ArrayList<>();
               if (item.getGoodsLabels() != null) {
                   Iterator goodLabel = item.getGoodsLabels().iterator();
                   while (goodLabel.hasNext()) {
                       labelList.add("" + ((GoodsLabelsBean) goodLabel.next()).getType());
                   }
               }
               // Stored on the item before either tabs view receives it, so both are handed an
               // item that already carries this list.
               item.setLabel(labelList);
               GoodsStateTabsView goodsTabsView = (GoodsStateTabsView) helper.getView(R.id.cart_tabs);
               goodsTabsView.setTabs(item);

               GoodsTypeTabsView goodsBtTabsView = helper.getView(R.id.goods_but_view);
               goodsBtTabsView.setTabs(item);

               ImageLoader.loadDefaultImage(helper.getView(R.id.cb_iv_img), item.getThumbnail());
               helper.setText(R.id.cb_tv_name, item.getName());
               helper.setText(R.id.cb_tv_company, "厂家:" + item.getManufacturerName());
               helper.setText(R.id.cb_tv_model, "规格:" + item.getSpecification());
               // TextUtils.isEmpty is true for null as well as "", so a missing date shows the
               // fixed "无" text instead of a blank.
               helper.setText(R.id.cb_tv_date, TextUtils.isEmpty(item.getExpirationDate()) ? "效期：无" : "效期：" + item.getExpirationDate());
               helper.setText(R.id.cb_tv_scrq, TextUtils.isEmpty(item.getProductionDate()) ? "生产日期：无" : "生产日期：" + item.getProductionDate());
               // The unit price depends on the item's current cart temp number through
               // getNumPrice. The result is formatted by the shared decimalFormat.
               double price = item.getNumPrice(item.getCartTempNumber());
               helper.setText(R.id.cb_tv_price, PriceFormatter.decimalFormat.format(price));
               // The fixed-buy value is appended as stored after the purchase-quantity prefix.
               helper.setText(R.id.cb_tv_xg, "购买量: " + item.getFixed_buy());
               break;
           }
       }
   }
}
