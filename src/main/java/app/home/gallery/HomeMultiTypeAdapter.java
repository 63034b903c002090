/*
 * Binds list rows for many kinds of screen data, with one kind per adapter instance: the itemType
 * chosen at construction picks a branch of convert. That branch casts each element to the bean
 * class it expects and fills the row's views from it. The rows include gallery banners, goods
 * cards, live-room chat lines, live goods, prizes, sales and commission figures, menus and
 * accounts. Each constructor pairs a type with a layout, which is either passed in, looked up from
 * the type, or fixed to type 11 with the goods-list layout. Row holders are reused across
 * positions, so many branches set both the shown and the hidden state of a view rather than only
 * one of them.
 */
package app.home.gallery;

import app.adapter.MultiTypeBannerAdapter;
import androidx.core.content.ContextCompat;
import app.device.ActionRunnable;
import app.util.AppUtils;
import live.player.PlayerManager;
import toast.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.base.DiySearchItem;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.home_bean.ChGalleryBean;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.bean.live_bean.LiveGoods;
import com.ralvotro.angpai.bean.live_bean.LivePrizeList;
import com.ralvotro.angpai.bean.live_bean.Video06ListBean;
import com.ralvotro.angpai.bean.live_bean.VideoListBean;
import com.ralvotro.angpai.bean.live_bean.VideoListHBBean;
import com.ralvotro.angpai.bean.live_bean.XMsgBean;
import com.ralvotro.angpai.bean.min_bean.AccountItem;
import com.ralvotro.angpai.bean.min_bean.MenuItem;
import com.ralvotro.angpai.bean.rec_bean.RecListBean;
import com.ralvotro.angpai.bean.rec_bean.RecPriceBean;
import com.ralvotro.angpai.bean.redyu_bean.RedyJpBean;
import com.ralvotro.angpai.bean.vip_bean.VipktingBean;
import com.ralvotro.angpai.bean.ywy.TichengBean;
import com.ralvotro.angpai.bean.ywy.XiaoliangBean;
import com.ralvotro.angpai.tools.MyDrawableIndicator;
import com.ralvotro.angpai.tools.DateUtils;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.item.GoodsItemView;
import com.ralvotro.angpai.tools.item.GoodsStateTabsView;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.CenteredImageSpan;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public final class HomeMultiTypeAdapter extends BaseQuickAdapter {

    /**
     * Fixed for the adapter's lifetime. Every element in the list must be an instance of the class
     * that the matching convert branch casts to, or binding throws ClassCastException. Any type
     * without its own case, for example 29, falls to the default branch, which expects Goods and
     * the spev_ view ids.
     */
    public final int itemType;

    /**
     * The layout is taken as given, so it must contain every view id that the branch for this type
     * looks up.
     */
    public HomeMultiTypeAdapter(int layout, int type, List list) {
        super(layout, list);
        this.itemType = type;
    }

    public HomeMultiTypeAdapter(int type, List list) {
        // Maps the type to a layout: 8 gives re_fullg_item2, 17 gives item_redy_jp, 18 gives
        // re_miny_item, 19 gives re_min_center_item and 26 gives re_loginp_item. Any other type,
        // for example 5 or 22, gets re_ch_reco_items, so a type needing another layout must use
        // the three-argument constructor.
        super(type == 8 ? R.layout.re_fullg_item2 : type == 17 ? R.layout.item_redy_jp : type == 18 ? R.layout.re_miny_item : type == 19 ? R.layout.re_min_center_item : type == 26 ? R.layout.re_loginp_item : R.layout.re_ch_reco_items, list);
        this.itemType = type;
    }

    /**
     * Fixes the type at 11, whose branch hands each Goods element to GoodsItemView.bind.
     */
    public HomeMultiTypeAdapter(ArrayList list) {
        super(R.layout.re_goods_list, list);
        this.itemType = 11;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object objdata) {
        switch (itemType) {
            case 0:
                ChGalleryBean bean = (ChGalleryBean) objdata;
                ImageView imageView = helper.getView(R.id.re_gall_timg);
                ImageLoader.loadResourceImage(imageView,bean.nameImg);
                // A null galleryList throws at size(). An empty one gives the banner an empty
                // image list.
                List<HomeBanner> banners = bean.galleryList;
                List<String> imgs = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    imgs.add(banners.get(i).img);
                }
                Banner mBanner = helper.getView(R.id.re_gall_banner);
                // A new banner adapter is built on every bind, so a reused Banner always shows the
                // current bean's images.
                MultiTypeBannerAdapter adapter = new MultiTypeBannerAdapter(7, imgs);
                mBanner.setIndicator(new MyDrawableIndicator(getContext(), 0));
                // Pages change every 5000 ms.
                mBanner.setLoopTime(5000);
                mBanner.setAdapter(adapter);
                // The tag marks a Banner view that already has its lifecycle observer, so a reused
                // row does not register a second one. The context must implement LifecycleOwner,
                // or the cast throws.
                if (mBanner.getTag(R.id.re_gall_banner) == null) {
                    mBanner.addBannerLifecycleObserver((LifecycleOwner) getContext());
                    mBanner.setTag(R.id.re_gall_banner, Boolean.TRUE);
                }
                // Click handling receives this adapter, the bean and the constant 13.
                mBanner.setOnBannerListener(new PlayerManager(this, 13, bean, false));
                // Posted, so it runs after the banner's current layout pass rather than during
                // binding.
                mBanner.post(new ActionRunnable(mBanner, 26));
                break;
            case 1:
                Goods itemGoods = (Goods) objdata;
                helper.addOnClickListener(R.id.re_chro_add, R.id.re_chro_lyout);
                ImageLoader.loadGoodsImage((android.widget.ImageView) helper.getView(R.id.re_chro_img), itemGoods.getImg());
                helper.setText(R.id.re_chro_name, itemGoods.getName());
                helper.setText(R.id.re_chro_gs, itemGoods.getManufacturerName());
                helper.setText(R.id.re_chro_gg, itemGoods.getSpecification());
                helper.setText(R.id.re_chro_price, PriceFormatter.formatPrice(itemGoods.getSellingPrice()));
                // Both values start at 0, so a failed parse leaves the comparison below false and
                // hides the retail price.
                double sellP = 0;
                double retailP = 0;
                try {
                    // If getSellingPrice is not numeric, parsing throws and neither value is set.
                    // If getRetailPrice is null, unboxing it throws after sellP is already set,
                    // leaving retailP at 0.
                    sellP = Double.parseDouble(itemGoods.getSellingPrice());
                    retailP = itemGoods.getRetailPrice();
                } catch (Exception e) {
                }
                // The retail price shows only for priced items whose selling price is above 0.009
                // and below the retail price. For example, selling "12.50" with retail 15.0 shows
                // the retail figure, while selling "0" hides it.
                if (itemGoods.isPriceEnable() && itemGoods.getRetailPrice() != null && sellP > 0.009 && retailP > sellP) {
                    helper.setText(R.id.re_chro_price_0, PriceFormatter.formatAmount(itemGoods.getRetailPrice()));
                    helper.setGone(R.id.re_chro_price_0, true);
                } else {
                    helper.setGone(R.id.re_chro_price_0, false);
                }
                // Strike-through is applied whether or not the view is shown. It is added to the
                // paint's other flags.
                TextView v = helper.getView(R.id.re_chro_price_0);
                v.getPaint().setFlags(v.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The tabs view reads whatever state it needs from the Goods itself.
                GoodsStateTabsView tabs = helper.getView(R.id.re_tabs);
                tabs.setTabs(itemGoods);
                break;
            case 2:
                Goods itemGoods1 = (Goods) objdata;
                helper.addOnClickListener(R.id.chr_add, R.id.chr_lyout);
                helper.setText(R.id.chr_name, itemGoods1.getName());
                // Field labels are prefixed to each value; null values print as "null".
                helper.setText(R.id.chr_cj, "执行标准: " + itemGoods1.getLicenseNumber());
                helper.setText(R.id.chr_gg, "规格: " + itemGoods1.getSpecification());
                helper.setText(R.id.chr_xq, "产地: " + itemGoods1.getOrigin());

                helper.setText(R.id.chr_prcie, PriceFormatter.formatPrice(itemGoods1.getSellingPrice()));
                double sellP1 = 0;
                try {
                    sellP1 = Double.parseDouble(itemGoods1.getSellingPrice());
                } catch (Exception e) {
                }
                // The existing else branch replaces the price with a fixed under-review label and
                // hides the retail price.
                if (itemGoods1.isPriceEnable()) {
                    helper.setText(R.id.chr_prcie, PriceFormatter.formatPrice(itemGoods1.getSellingPrice()));
                    helper.setGone(R.id.chr_yprice, true);
                    // Uses the same rule as type 1: the selling price is above 0.009 and the
                    // retail price is above it. Here the strike-through is set only when the
                    // retail price is shown.
                    if (itemGoods1.isPriceEnable() && itemGoods1.getRetailPrice() != null && sellP1 > 0.009 && itemGoods1.getRetailPrice() > sellP1) {
                        TextView vs = helper.getView(R.id.chr_yprice);
                        vs.getPaint().setFlags(vs.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        helper.setText(R.id.chr_yprice, PriceFormatter.formatAmount(itemGoods1.getRetailPrice()));
                        helper.setGone(R.id.chr_yprice, true);
                    } else {
                        helper.setGone(R.id.chr_yprice, false);
                    }
                } else {
                    helper.setText(R.id.chr_prcie, "审核中");
                    helper.setGone(R.id.chr_yprice, false);
                }
                // The image loads after the text fields, which has no effect on the result.
                ImageLoader.loadGoodsImage((android.widget.ImageView) helper.getView(R.id.chr_img), itemGoods1.getImg());
                GoodsStateTabsView chtabs = helper.getView(R.id.chr_tabs);
                chtabs.setTabs(itemGoods1);
                break;
            case 22:
                XMsgBean msgItem = (XMsgBean) objdata;
                // A null element leaves the row's text as it was last bound.
                if (msgItem != null) {
                    String name;
                    String content = msgItem.content;
                    if (content == null) content = "";
                    // Both branches choose between the hidden and the plain business name by
                    // name_hide_flag == 1. Only the non-admin branch replaces a null name with "".
                    if ("live_admin".equals(msgItem.user_sn)) {
                        if (msgItem.name_hide_flag == 1) {
                            name = msgItem.business_name_hide;
                        } else {
                            name = msgItem.business_name;
                        }
                    } else {
                        if (msgItem.name_hide_flag == 1) {
                            name = msgItem.business_name_hide;
                        } else {
                            name = msgItem.business_name;
                        }
                        if (name == null) name = "";
                    }
                    String goodsName1 = msgItem.goods_name;
                    if (goodsName1 == null) goodsName1 = "";
                    // Lines from owner 2 or from live_admin get the icon-and-coloured-content
                    // form. All other lines are formatted by message type.
                    if (msgItem.owner == 2 || "live_admin".equals(msgItem.user_sn)) {
                        Context mContext = getContext();
                        SpannableStringBuilder spannableString;
                        if (mContext != null) {
                            // Two leading spaces: the image span replaces index 0 and the colour
                            // span starts at 1. The second space therefore stays as a gap between
                            // the icon and the text.
                            String fullContent = "  " + content; // 前面拼空字符留出图片占位
                            spannableString = new SpannableStringBuilder(fullContent);
                            // 加载图片并设置尺寸
                            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_live_guanli);
                            if (drawable != null) {
                                int desiredWidthDp = 48; // 调整为 dp
                                int desiredHeightDp = 17; // 调整为 dp
                                // 将 dp 转为 px
                                int desiredWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, desiredWidthDp, mContext.getResources().getDisplayMetrics());
                                int desiredHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, desiredHeightDp, mContext.getResources().getDisplayMetrics());
                                // Bounds are fixed in pixels from dp. For example, at a display
                                // density of 2.0 the icon is 96 by 34 px.
                                drawable.setBounds(0, 0, desiredWidthPx, desiredHeightPx);
                                CenteredImageSpan imageSpan = new CenteredImageSpan(drawable, 2);
                                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // 给内容文字设置前景色
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getColor(R.color.C2));
                            // The span runs to the end of the prefixed string, so it covers the
                            // space and all of the content. Empty content still leaves one space
                            // to colour.
                            spannableString.setSpan(colorSpan, 1, fullContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // Without a context the line is cleared to empty text rather than left
                            // with stale content.
                            spannableString = new SpannableStringBuilder("");
                        }
                        helper.setText(R.id.re_msg, spannableString);
                    } else {
                        // Each type joins the sender name in colour C3 with a tag in its own
                        // colour. Type 2 adds an icon, type 1 wraps the goods name in corner
                        // brackets, and any other type uses the message content with colour C2.
                        switch (msgItem.type) {
                            case 2:// 红包
                                Context m_2 = getContext();
                                String tag_2 = "抢到红包";
                                SpannableStringBuilder endSp_2 = StringUtils.formatStyledText(m_2, name, tag_2, m_2.getColor((R.color.C3)),
                                        Color.parseColor("#FF495C"), R.drawable.icon_06live_mhb, 15);
                                helper.setText(R.id.re_msg, endSp_2);
                                break;
                            case 1:// 加入购物车
                                Context m_1 = getContext();
                                // goodsName1 was replaced by "" when null, so the brackets then
                                // enclose nothing.
                                String tag_1 = "把「" + goodsName1 + "」加入购物车";
                                SpannableStringBuilder endSp_1 = StringUtils.formatStyledText(m_1, name, tag_1, m_1.getColor((R.color.C3)), Color.parseColor("#0A96D4"), 0, 0);
                                helper.setText(R.id.re_msg, endSp_1);
                                break;
                            case 3:
                                Context m_3 = getContext();
                                String tag_3 = "加入直播间";
                                SpannableStringBuilder endSp_3 = StringUtils.formatStyledText(m_3, name, tag_3, m_3.getColor((R.color.C3)),
                                        Color.parseColor("#FF7700"), 0, 0);
                                helper.setText(R.id.re_msg, endSp_3);
                                break;
                            default:
                                Context m_0 = getContext();
                                helper.setText(R.id.re_msg, StringUtils.formatStyledText(m_0, name, content, m_0.getColor((R.color.C3)),
                                        m_0.getColor((R.color.C2)), 0, 0));
                                break;
                        }
                    }
                }
                break;
            case 3:
                HomeBanner hobanner = (HomeBanner) objdata;
                // Loads only the banner image; no click handling is set here.
                ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.re_chs_img), hobanner.img);
                break;
            case 4:
                Goods homeGoods = (Goods) objdata;
                // Types 4, 7, 10, 11 and 28 all hand the whole row to GoodsItemView.bind together
                // with the holder, so their look depends on that view alone.
                GoodsItemView goodsItemView = helper.getView(R.id.view_goods_item);
                goodsItemView.bind(homeGoods, helper);

                break;
            case 5:
                DiySearchItem item2 = (DiySearchItem) objdata;
                // The top spacer shows only for the row at layout position 0 and is hidden on
                // every other row, including reused ones.
                helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0 ? true : false);
                helper.setText(R.id.re_diyt_txt, item2.name);
                // isCheck picks the selected or unselected rounded background.
                if (item2.isCheck) {
                    helper.setBackgroundResource(R.id.re_diyt_txt, R.drawable.icon_radius_c1_100dp);
                } else {
                    helper.setBackgroundResource(R.id.re_diyt_txt, R.drawable.icon_zone_search_100dp_no);
                }
                break;
            case 6:
                TichengBean tichengBean = (TichengBean) objdata;
                ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.re_tic_img), tichengBean.picture);
                helper.setText(R.id.re_tic_title, tichengBean.goods_name);
                // An empty or null manufacturer or specification shows the placeholder "暂无"
                // instead.
                helper.setText(R.id.re_tic_cangj,
                        TextUtils.isEmpty(tichengBean.manufacturer_name) ? "暂无" : tichengBean.manufacturer_name);
                helper.setText(R.id.re_tic_guig,
                        TextUtils.isEmpty(tichengBean.specification) ? "暂无" : tichengBean.specification);
                // lable picks which of the two tag views show: 0 shows only two, 1 shows only one,
                // 2 shows both, and any other value hides both.
                switch (tichengBean.lable) {
                    case 0:
                        helper.setGone(R.id.re_tic_two, true);
                        helper.setGone(R.id.re_tic_one, false);
                        break;
                    case 1:
                        helper.setGone(R.id.re_tic_one, true);
                        helper.setGone(R.id.re_tic_two, false);
                        break;
                    case 2:
                        helper.setGone(R.id.re_tic_one, true);
                        helper.setGone(R.id.re_tic_two, true);
                        break;
                    default:
                        helper.setGone(R.id.re_tic_two, false);
                        helper.setGone(R.id.re_tic_one, false);
                        break;
                }
                // The baseline and the two scale values are concatenated as stored, with no
                // formatting.
                helper.setText(R.id.re_tic_xse, "单品销售额≥￥" + tichengBean.salesamount_baseline);
                helper.setText(R.id.re_tic_ywyb, "业务员:"+tichengBean.salesamount_scale_salesman);
                helper.setText(R.id.re_tic_zgb, "主管:"+tichengBean.salesamount_scale_master);
                // Commission counts pass through ShopUtils.trimNumber before the per-box suffix is
                // added.
                helper.setText(R.id.re_tic_ywy,
                        "业务员:" + ShopUtils.trimNumber(tichengBean.commission_number_salesman) + "/盒");
                helper.setText(R.id.re_tic_zg,
                        "主管:" + ShopUtils.trimNumber(tichengBean.commission_number_master) + "/盒");
                break;
            case 7:
                Goods goods = (Goods) objdata;
                GoodsItemView goodsItemView1 = helper.getView(R.id.view_goods_item);
                goodsItemView1.bind(goods, helper);
                break;
            case 8:
                Goods redbq = (Goods) objdata;
                helper.addOnClickListener(R.id.full2_add, R.id.full2_lyout);
                ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.full2_img), redbq.getImg());
                helper.setText(R.id.full2_name, redbq.getName());
                helper.setText(R.id.full2_gg, redbq.getSpecification());
                TextView priceView = helper.getView(R.id.full2_price);
                AppUtils.setGoodsPriceText(redbq, priceView);
                // Stock decides both views: a quantity above 0 hides the error marker and shows
                // the active cart icon, while 0 or less shows the marker and the inactive icon.
                helper.setGone(R.id.full2_error, redbq.getQuantity() > 0 ? false : true);
                helper.setImageResource(R.id.full2_add, redbq.getQuantity() > 0 ? R.drawable.icon_home_shop : R.drawable.icon_home_shop_un);
                break;
            case 9:
                XiaoliangBean goods1 = (XiaoliangBean) objdata;
                ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.xli_img), goods1.picUrl);
                helper.setText(R.id.xli_name, goods1.goodsName);
                helper.setText(R.id.xli_cj, goods1.manufacturer);
                helper.setText(R.id.xli_gg, "规格：" + goods1.specification);
                // The sales count has trailing zeros trimmed, and the sales amount goes through
                // the shared price formatter.
                helper.setText(R.id.xli_xl, "累计销量：" + ShopUtils.trimTrailingZeros(goods1.sumCount));
                helper.setText(R.id.xli_xse, "销售额：" + PriceFormatter.formatPrice(goods1.sumMoney));
                // Concatenating with "" makes the count a String, so setText takes the
                // CharSequence overload rather than the int overload that reads a string resource
                // id.
                helper.setText(R.id.xli_num, goods1.buyerCount+"");
                break;
            case 10:
                Goods item1 = (Goods) objdata;
                GoodsItemView goodsItemView11 = helper.getView(R.id.view_goods_item);
                goodsItemView11.bind(item1, helper);
                break;
            case 11:
                Goods normalGoods = (Goods) objdata;
                GoodsItemView goodItem = helper.getView(R.id.view_goods_item);
                goodItem.bind(normalGoods, helper);
                break;
            case 12:
                VideoListHBBean vItem6 = (VideoListHBBean) objdata;
                // The cover uses the rounded-banner loader and the avatar uses the goods-image
                // loader.
                ImageLoader.loadRoundedBanner((ImageView) helper.getView(R.id.vdo_but_img), vItem6.cover);
                ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.vdo_but_userimg),
                        vItem6.avatar);
                helper.setText(R.id.vdo_but_title, vItem6.title);
                helper.setText(R.id.vdo_but_name, vItem6.anchor_name);
                helper.setText(R.id.vdo_but_time, vItem6.create_time);
                break;
            case 13:
                VideoListBean vItem = (VideoListBean) objdata;
                ImageLoader.loadRoundedBanner((ImageView) helper.getView(R.id.vdo_center_img), vItem.cover);
                ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.vdo_center_userimg),
                        vItem.avatar);
                helper.setText(R.id.vdo_center_title, vItem.title);
                // Unlike type 12, this row shows the preset start time rather than the creation
                // time.
                helper.setText(R.id.vdo_center_time, vItem.preset_start_time);
                helper.setText(R.id.vdo_center_name, vItem.anchor_name);
                break;
            case 14:
                VideoListBean vItem1 = (VideoListBean) objdata;
                ImageLoader.loadRoundedBanner((ImageView) helper.getView(R.id.vdo_top_img), vItem1.cover);
                ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.vdo_top_userimg),
                        vItem1.avatar);
                helper.setText(R.id.vdo_top_title, vItem1.title);
                helper.setText(R.id.vdo_top_name, vItem1.anchor_name);
                // The status text is always emptied, so a reused holder keeps no earlier text.
                helper.setText(R.id.vdo_top_statext, "");
                break;
            case 15:
                RecListBean treeItem = (RecListBean) objdata;
                double sumAll10 = treeItem.moneyPass;
                // moneyPass is a double formatted with the shared DecimalFormat.
                helper.setText(R.id.rec_myprice, PriceFormatter.decimalFormat.format(sumAll10));
                helper.setText(R.id.rec_mtype, treeItem.getTitle());
                helper.setText(R.id.rec_mmsg, treeItem.getDes());
                // isClick chooses between the C1 border and the grey border, marking the selected
                // option.
                if (treeItem.isClick) {
                    helper.setBackgroundRes(R.id.re_rec_lyout, R.drawable.bg_card_c1_line_5dp);
                } else {
                    helper.setBackgroundRes(R.id.re_rec_lyout, R.drawable.bg_card_e6e6e6_line_5dp);
                }
                break;
            case 16:
                RecPriceBean price = (RecPriceBean) objdata;
                // Trailing zeros are trimmed from the amount before it is shown.
                helper.setText(R.id.re_rec_price, ShopUtils.trimTrailingZeros(price.price));
                break;
            case 17:
                RedyJpBean redyjp = (RedyJpBean) objdata;
                // The loader name indicates the image view is cleared when there is no image, so a
                // reused row keeps no old picture.
                ImageLoader.loadImageOrClearPlain((ImageView) helper.getView(R.id.re_jp_img), redyjp.img);
                helper.setText(R.id.re_jp_txt, redyjp.name);
                helper.setText(R.id.re_jp_time, redyjp.get_time);
                break;
            case 18:
                MenuItem item_my = (MenuItem) objdata;
                // icon is used as a drawable resource id.
                helper.setImageResource(R.id.re_miny_img, item_my.icon);
                helper.setText(R.id.re_miny_text, item_my.menuName);
                break;
            case 19:
                MenuItem topItem = (MenuItem) objdata;
                helper.setImageResource(R.id.re_cen_top_img, topItem.icon);
                helper.setText(R.id.re_cen_top_text, topItem.menuName);
                break;
            case 20:
                LiveGoods liveGChilds = (LiveGoods) objdata;
                // Sets priceEnable on the element itself, so the change remains on the shared list
                // object after binding.
                liveGChilds.setPriceEnable(true);

                // 添加按钮点击监听
                helper.addOnClickListener(R.id.ll_goods_ok);

                helper.setText(R.id.tv_goods_name, liveGChilds.getName());
                helper.setText(R.id.tv_goods_factory, liveGChilds.getManufacturerName());
                helper.setText(R.id.tv_goods_spec, "规格: " + liveGChilds.getSpecification());
                // Stock above 800 shows the word "充足" instead of a number. Otherwise the quantity
                // is shown with trailing zeros trimmed, for example 12 as "12".
                helper.setText(R.id.tv_goods_kc, "库存：" + ShopUtils.trimTrailingZeros(liveGChilds.getQuantity() > 800 ? "充足" : ShopUtils.trimTrailingZeros(liveGChilds.getQuantity() + "")));
                helper.setText(R.id.tv_goods_date, "最近效期: " + liveGChilds.getExpirationDate());
                // A top item shows the hot-selling label. Otherwise the index is computed left to
                // right: position 0 plus 1 gives 1, then the empty string turns it into "1".
                helper.setText(R.id.tv_goods_index, liveGChilds.getIs_top() == 1 ? "正在热销" : helper.getLayoutPosition() + 1 + "");

                ImageView mImageView = (ImageView) helper.getView(R.id.iv_goods_img);
                Glide.with(mContext).load(liveGChilds.getThumbnail()).into(mImageView);
                View mOkLayout = helper.getView(R.id.ll_goods_ok);
                TextView mOkTextView = helper.getView(R.id.tv_goods_ok);
                ImageView mCartImageView = helper.getView(R.id.iv_goods_cart);

                // Cart status 1 or 2 disables the add button and hides the cart icon, labelled
                // "已抢光" for 1 and "已抢购" for 2. Any other status re-enables it, which a reused row
                // needs.
                if (liveGChilds.getCartBasketStatus() == 1 || liveGChilds.getCartBasketStatus() == 2) {
                    mOkLayout.setBackgroundResource(R.drawable.bg_card_c4_100dp);
                    mOkLayout.setEnabled(false);
                    mOkTextView.setText(liveGChilds.getCartBasketStatus() == 1 ? "已抢光" : "已抢购");
                    mCartImageView.setVisibility(View.GONE);
                } else {
                    mOkLayout.setBackgroundResource(R.drawable.bg_card_c8_100dp);
                    mOkLayout.setEnabled(true);
                    mOkTextView.setText("加购");
                    mCartImageView.setVisibility(View.VISIBLE);
                }
                // If parsing the price fails, the error is logged and both stay 0, because the
                // selling price is not parsed after the failure. That hides the struck-through
                // price.
                double priceX = 0, priceY = 0;
                try {
                    priceX = Double.parseDouble(liveGChilds.getPrice());
                    priceY = Double.parseDouble(liveGChilds.getSellingPrice());
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                TextView mTVPrice = helper.getView(R.id.tv_goods_price);
                TextView mTVPriceY = helper.getView(R.id.tv_goods_yprice);
                mTVPrice.setText(PriceFormatter.formatAmount(priceX));
                // The original price shows struck through only when the live price is above 0.009
                // and the selling price is higher. For example, price "9.9" and selling "12" shows
                // "12" struck through.
                if (priceX > 0.009 && priceY > priceX) {
                    mTVPriceY.setText(PriceFormatter.formatAmount(priceY));
                    // These flags replace the paint's existing flags rather than adding to them,
                    // so only strike-through and anti-aliasing remain set.
                    mTVPriceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    mTVPriceY.setVisibility(View.VISIBLE);
                } else {
                    mTVPriceY.setVisibility(View.GONE);
                }
                break;
            case 21:
                Video06ListBean video06 = (Video06ListBean) objdata;
                helper.setText(R.id.tv_title, video06.title);
                // online and real_online go to setText directly, so they are taken as text, not
                // resource ids.
                helper.setText(R.id.tv_hot_num, video06.online);
                helper.setText(R.id.tv_look_num, video06.real_online);
                helper.setText(R.id.tv_time, "开播时间:" + video06.preset_start_time);

                ImageView mImageView1 = (ImageView) helper.getView(R.id.iv_cover);
                Glide.with(mContext).load(video06.cover).into(mImageView1);

                View liveLayout = helper.getView(R.id.ll_live_status);
                // The status strip is always shown: is_live 1 gives the live label in C8, 2 gives
                // the ended label in grey, and any other value gives the upcoming label in blue.
                if (video06.is_live == 1) {
                    liveLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_status_text, "直播中");
                    liveLayout.setBackgroundColor(getContext().getColor(R.color.C8));
                    helper.setImageResource(R.id.tv_status_img, R.drawable.icon_06live_zbz);
                } else if (video06.is_live == 2) {
                    liveLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_status_text, "已结束");
                    liveLayout.setBackgroundColor(Color.parseColor("#BCBCBC"));
                    helper.setImageResource(R.id.tv_status_img, R.drawable.icon_06live_yjs);
                } else {
                    liveLayout.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_status_text, "即将开始");
                    liveLayout.setBackgroundColor(Color.parseColor("#21ADEB"));
                    helper.setImageResource(R.id.tv_status_img, R.drawable.icon_06live_jjks);
                }
                break;
            case 23:
                LivePrizeList livePrizeList = (LivePrizeList) objdata;
                // A null element leaves the row unchanged.
                if (livePrizeList != null) {
                    // Prize type 1 is drawn as a coupon in the first layout. Any other type shows
                    // the second layout with the name and a count.
                    if (livePrizeList.getPrize_type() == 1) {
                        helper.setGone(R.id.re_prize_1, true);
                        helper.setGone(R.id.re_prize_2, false);
                        double prize = livePrizeList.getDenomination();
                        // 判断是否为整数
                        if (prize == (long) prize) {
                            // 如果是整数，显示为整数形式，不带小数点
                            helper.setText(R.id.tv_prize_money, String.format("%d", (long) prize));
                        } else {
                            // 如果不是整数，显示原始的 double 形式
                            helper.setText(R.id.tv_prize_money, String.valueOf(prize));
                        }
                        helper.setText(R.id.tv_prize_name, livePrizeList.getName());
                        // A use condition above 0 gives a minimum-spend description; 0 or less
                        // gives the no-threshold label.
                        if (livePrizeList.getUseCondition() > 0) {
                            helper.setText(R.id.tv_prize_desc, "满" + livePrizeList.getUseCondition() + "元可用");
                        } else {
                            helper.setText(R.id.tv_prize_desc, "无门槛优惠券");
                        }
                    } else {
                        helper.setGone(R.id.re_prize_1, false);
                        helper.setGone(R.id.re_prize_2, true);
                        helper.setText(R.id.tv_prize_name2, livePrizeList.getName() + " x" + livePrizeList.getNumber());
                    }
                }
                break;
            case 24:
                Goods gItem = (Goods) objdata;
                ImageLoader.loadPlainImage((ImageView) helper.getView(R.id.iv_img), gItem.getImg());
                helper.setText(R.id.tv_name, gItem.getName());
                helper.setText(R.id.tv_company, gItem.getManufacturerName());
                helper.setText(R.id.tv_model, "规格：" + gItem.getSpecification());
                TextView mTextTime = helper.getView(R.id.tv_time);
                StringBuilder st = new StringBuilder();
                st.append("效期：");
                com.fuiou.pay.lib.bank.activity.a_2.B(st,
                        TextUtils.isEmpty(gItem.getExpirationDate()) ? "无" : gItem.getExpirationDate(), mTextTime);
                // Both the buy button and the card report clicks through the adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.iv_btn_buy);
                helper.addOnClickListener(R.id.cv_lyout);
                // The expiry text is coloured C1 when DateUtils finds the date within 240 days,
                // and C4 otherwise.
                if (DateUtils.isWithin240Days(gItem.getExpirationDate())) {
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.C1));
                } else {
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.C4));
                }
                ImageView buyButton = helper.getView(R.id.iv_btn_buy);
                // A stock number above 0 shows the active add icon. 0 or less shows the inactive
                // one.
                if (gItem.getStockNum() > 0) buyButton.setImageResource(R.drawable.icon_list_goods_add);
                else buyButton.setImageResource(R.drawable.icon_list_goods_add_un);
                helper.setText(R.id.tv_price, PriceFormatter.formatPrice(gItem.getSellingPrice()));
                // Both extra price views are always hidden in this row type.
                helper.getView(R.id.tv_price_cust).setVisibility(View.GONE);
                helper.getView(R.id.tv_price_jm).setVisibility(View.GONE);
                break;
            case 25:
                HomeItem hItem = (HomeItem) objdata;
                ImageLoader.loadPlainImage((ImageView) helper.getView(R.id.join_top_item_img), hItem.getImg());
                // An empty selling price is formatted as "0", and the same rule is used for the
                // comparison below.
                helper.setText(R.id.join_top_item_price, PriceFormatter.formatPrice(TextUtils.isEmpty(hItem.getSellingPrice()) ? "0" : hItem.getSellingPrice()));
                helper.setText(R.id.join_top_item_title, hItem.getName());
                // Empty manufacturer and specification show "暂无", and an empty expiry shows "无".
                helper.setText(R.id.join_top_item_company, TextUtils.isEmpty(hItem.getManufacturerName()) ? "暂无" : hItem.getManufacturerName());
                helper.setText(R.id.join_top_item_spec, "规格: " + (TextUtils.isEmpty(hItem.getSpecification()) ? "暂无" : hItem.getSpecification()));
                helper.setText(R.id.join_top_item_term, "效期: " + (TextUtils.isEmpty(hItem.getExpirationDate()) ? "无" : hItem.getExpirationDate()));
                TextView mYprice = helper.getView(R.id.join_top_item_yprice);
                // When both prices are non-null they must be numeric strings, because they are
                // parsed directly here, except that an empty selling price counts as "0". The
                // retail price shows only above 0.009 and above the selling price.
                if (hItem.getRetailPrice() != null && hItem.getSellingPrice() != null && (Double.parseDouble(hItem.getRetailPrice()) > 0.009 && Double.parseDouble(hItem.getRetailPrice()) > Double.parseDouble(TextUtils.isEmpty(hItem.getSellingPrice()) ? "0" : hItem.getSellingPrice()))) {
                    mYprice.getPaint().setFlags(mYprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mYprice.setText(PriceFormatter.formatPrice(hItem.getRetailPrice()));
                    mYprice.setVisibility(View.VISIBLE);
                } else {
                    mYprice.setVisibility(View.GONE);
                }
                // Only the last row of the data shows the right-hand view; every other row hides
                // it.
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.setGone(R.id.join_top_item_right, true);
                } else {
                    helper.setGone(R.id.join_top_item_right, false);
                }
                // Uses the same 240-day expiry colouring as type 24.
                if (DateUtils.isWithin240Days(hItem.getExpirationDate())) {
                    helper.setTextColor(R.id.join_top_item_term, mContext.getResources().getColor(R.color.C1));
                } else {
                    helper.setTextColor(R.id.join_top_item_term, mContext.getResources().getColor(R.color.C4));
                }
                break;
            case 26:
                AccountItem accountItem = (AccountItem) objdata;
                // Shows the account's user name above its business name.
                helper.setText(R.id.re_loginp_name, accountItem.username);
                helper.setText(R.id.re_loginp_msg, accountItem.business_name);
                break;
            case 27:
                VipktingBean vipktingBean = (VipktingBean) objdata;
                // Start time, end time and remark are shown as stored.
                helper.setText(R.id.kto_time, vipktingBean.start_time);
                helper.setText(R.id.kto_yxq, vipktingBean.end_time);
                helper.setText(R.id.kto_fshi, vipktingBean.remark);
                break;
            case 28:
                Goods hGoods = (Goods) objdata;
                GoodsItemView goodsItemView12 = helper.getView(R.id.view_goods_item);
                goodsItemView12.bind(hGoods, helper);
                break;
            default:
                Goods vip = (Goods) objdata;
                // An empty expiry shows "暂无", and the purchase limit is concatenated as is.
                helper.setText(R.id.spev_name, vip.getName());
                helper.setText(R.id.spev_xq, "效期: " + (TextUtils.isEmpty(vip.getExpirationDate()) ? "暂无" : vip.getExpirationDate()));
                helper.setText(R.id.spev_xg, "限购: " + vip.getFixed_buy());
                helper.setText(R.id.spev_price, PriceFormatter.formatPrice(vip.getSellingPrice()));
                TextView spev_price = helper.getView(R.id.spev_yprice);
                TextView spev_yprice = helper.getView(R.id.spev_yprice);
                spev_yprice.getPaint().setFlags(spev_yprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                spev_price.setText(PriceFormatter.formatAmount(vip.getInitializeSellingPrice()));
                // Clears the image view when there is no image, as in type 17.
                ImageLoader.loadImageOrClearPlain((ImageView) helper.getView(R.id.spev_img), vip.getImg());
                // isCheck picks the checked or unchecked icon, and isShowCheck decides whether
                // that icon is visible at all.
                helper.setImageResource(R.id.spev_check, vip.isCheck() ? R.drawable.icon_vip_check_ok : R.drawable.icon_vip_check_no);
                helper.setGone(R.id.spev_check, vip.isShowCheck());
                break;
        }
    }
}
