/*
 * Shows one product's detail page and lets the user set a purchase quantity, add the product to
 * the cart, toggle its favorite state and open related screens. onCreateView inflates and binds
 * the layout once, installs the banner and recommendation adapters and listeners, then starts four
 * independent requests: product detail, recommendations, a detail page address and a page config
 * image. The detail response fills almost every bound view and creates the QuantityWatcher that
 * the add-to-cart click waits for. In this class, goodsDetail and quantityInput2 are set only by
 * that response. Successful collect and add-to-cart requests then update goodsDetail's favorite
 * status and cart count in place, so later clicks read current values.
 */
package com.ralvotro.angpai.module.goods.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeGoodsAdapter;
import app.device.DeviceUtils;
import app.homelist.MediaBannerAdapter;
import app.homelist.RecommendGoodsAdapter;
import app.data.price.PriceInfo;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.other.CmToast;
import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.GoodsMedia;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.common.HomeUnit;
import com.ralvotro.angpai.bean.goods.DiffPrice;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.goods.GoodsDetailDesc;
import com.ralvotro.angpai.bean.home_bean.GoodsDetail;
import com.ralvotro.angpai.bean.mod_bean.GdelConfigBean;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.main.page_min.signIn.del.SignInDelView;
import com.ralvotro.angpai.module.goods.view.GDelHtmlView;
import com.ralvotro.angpai.module.goods.view.GDelShopLyoutView;
import com.ralvotro.angpai.module.goods.view.GDelTuijGoodsView;
import com.ralvotro.angpai.module.goods.view.GDelZkView;
import com.ralvotro.angpai.module.goods.view.GDelZuheView;
import com.ralvotro.angpai.module.goods.view.GdelCouponView;
import com.ralvotro.angpai.module.goods.view.GdelHongbaoView;
import com.ralvotro.angpai.module.goods.view.GdelHuodongView;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.QuantityWatcher;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;
import com.ralvotro.angpai.tools.item.GoodsActTipView;
import com.ralvotro.angpai.tools.item.GoodsPriceView;
import com.ralvotro.angpai.tools.item.GoodsStateTabsView;
import com.ralvotro.angpai.tools.item.GoodsTipsImgView;
import com.ralvotro.angpai.ui.activits.CartActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.g_2;
import kotlin.jvm.internal.t_2;

import toast.ToastUtils;

public class GoodFragment extends Fragment {
    /**
     * Quantity entry field. The add, cut and add-to-cart clicks parse its text as a double, and
     * each successful detail load attaches a QuantityWatcher to it.
     */
    @BindView(R.id.et_num_in)
    android.widget.EditText etNumIn;

    @BindView(R.id.view_gdel_num)
    TextView view_gdel_num;
    /**
     * Product id read from the "goodsId" argument in onCreate. It is -1 when a bundle exists
     * without that key and stays 0 when there are no arguments at all. Every request on this page
     * is keyed by it.
     */
    public int goodsId;


    @BindView(R.id.rv_recommend)
    androidx.recyclerview.widget.RecyclerView rvRecommend;
    /**
     * Adapter for the horizontal recommendation list. initRecyclerView creates its items list, and
     * loadGoodsDetailRecommend refills that list in place.
     */
    public RecommendGoodsAdapter adapter;
    /**
     * Content of the detail response. Click handlers and the collect toggle read it and change it
     * after the page has loaded.
     */
    public GoodsDetail goodsDetail;
    /**
     * Banner data. The same list instance is passed to MediaBannerAdapter in initBanner and to
     * banner.setDatas after load, and it is cleared before each refill.
     */
    public final ArrayList<GoodsMedia> mediaList = new ArrayList<>();
    /**
     * Kept across calls so that only the first onCreateView inflates, binds and starts loading.
     * Later calls return this cached view.
     */
    public View rootView;
    /**
     * Switches between the loading, failed and data states. Its refresh action runs
     * loadGoodsDetail again.
     */
    public DefaultLoadView loadView;
    @BindView(R.id.del_shop_view)
    GDelShopLyoutView del_shop_view;
    @BindView(R.id.v_banner)
    Banner banner;
    @BindView(R.id.detail_lyout)
    LinearLayout detailLyout;
    @BindView(R.id.detail_config_lyout)
    LinearLayout detailConfigLyout;
    @BindView(R.id.detail_config_img)
    ImageView detailConfigImg;
    @BindView(R.id.tv_maxBuy)
    TextView tvXG;

    @BindView(R.id.ll_lsj_lyout)
    LinearLayout ll_lsj_lyout;
    @BindView(R.id.tv_price_shop)
    TextView tvPriceShop;
    @BindView(R.id.tv_price_mli)
    TextView tv_price_mli;
    @BindView(R.id.goods_price_view)
    GoodsPriceView goods_price_view;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.gdel_tuij_view)
    GDelTuijGoodsView gdel_tuij_view;
    @BindView(R.id.gdel_jtj_re)
    RecyclerView gdel_jtj_re;
    @BindView(R.id.view_sign_del)
    SignInDelView view_sign_del;
    @BindView(R.id.goods_actip_view)
    GoodsActTipView goods_actip_view;
    @BindView(R.id.goods_tip_view)
    GoodsTipsImgView goods_tip_view;
    @BindView(R.id.goods_tab_view)
    GoodsStateTabsView goods_tab_view;
    @BindView(R.id.del_zk)
    GDelZkView del_zk;
    @BindView(R.id.gdel_huodong_view)
    GdelHuodongView gdel_huodong_view;
    @BindView(R.id.del_zuhe_view)
    GDelZuheView del_zuhe_view;

    @BindView(R.id.del_jinshou_view)
    com.ralvotro.angpai.tools.item.GoodsJinshouView del_jinshou_view;

    @BindView(R.id.tl_content)
    TableLayout tlContent;

    @BindView(R.id.del_web)
    GDelHtmlView del_web; //商品详情展位

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_buy_efftext)
    TextView tvbuyEfftext;
    @BindView(R.id.tv_buy_spetext)
    TextView tvbuySpetext;
    @BindView(R.id.tv_buy_cj)
    TextView tv_buy_cj;
    @BindView(R.id.ll_activit_pp_lyout)
    LinearLayout llactivitPPlyout;
    @BindView(R.id.ll_activit_pp)
    LinearLayout llActivitPP;
    @BindView(R.id.img_activit_pp)
    ImageView imgActivitPP;
    @BindView(R.id.tv_activit_pp_text)
    TextView tvActivitPPtext;
    @BindView(R.id.gdel_fl_img)
    ImageView gdel_fl_img;

    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.gdel_ok_lyout)
    FrameLayout gdel_ok_lyout;

    @BindView(R.id.gdel_ok_txt)
    TextView gdel_ok_txt;

    @BindView(R.id.gdel_no_lyout)
    TextView gdel_no_lyout;

    @BindView(R.id.gdel_ok_num)
    TextView gdel_ok_num;


    @BindView(R.id.gdel_hongbao_view)
    GdelHongbaoView gdel_hongbao_view;

    @BindView(R.id.view_gdel_numlyout)
    LinearLayout view_gdel_numlyout;

    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    @BindView(R.id.tv_stock)
    TextView tvStock;

    @BindView(R.id.gdel_coupon_view)
    GdelCouponView gdel_coupon_view;

    @BindView(R.id.price_lyout)
    LinearLayout price_lyout;

    @BindView(R.id.del_tvsm)
    TextView del_tvsm;

    @BindView(R.id.del_tvzx)
    TextView del_tvzx;

    @BindView(R.id.detail_cprice)
    TextView detail_cprice;


    @BindView(R.id.gdel_xq_img)
    ImageView gdel_xq_img;


    /**
     * Created on each successful detail load from the quantity field and the detail. The
     * add-to-cart click returns silently while it is still null.
     */
    public QuantityWatcher quantityInput2;


    /**
     * Fetches the product detail and, on a 200 response, fills the whole page in one pass. On a
     * network failure it shows a toast and the failed state, from which loadView can trigger a
     * retry.
     */
    public void loadGoodsDetail() {
        loadView.showLoad();

        CommonApi.buildGoodsDetailApi(goodsId, null, null).submit(new RequestBack<ResponseData<GoodsDetail>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                CmToast.showLong(getContext(), "查询失败,请检查网络是否通畅");
                loadView.showFaill();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ResponseData<GoodsDetail> data) {
                if (data.getCode() == 200) { // 请求成功
                    loadView.showData();

                    // 初始化核心数据
                    goodsDetail = data.getContent();//商品详情
                    // The cart badge is refreshed before the context check, so it updates even
                    // when the fragment has already lost its context.
                    if (goodsDetail != null) updateCartBadge(goodsDetail.getCartBasketCount());

                    // 获取上下文并判空
                    Context context = getContext();
                    // A null context means the fragment is no longer attached. Everything below
                    // needs a context for inflation, the hint runnable and the watcher, so filling
                    // the page stops here.
                    if (goodsDetail == null || context == null) return;

                    if (goodsDetail.getGoodsStatus() != 1) {
                        // Any status other than 1 schedules the off-shelf hint 300 ms later on the
                        // current thread's looper, after the rest of the page has been filled.
                        new Handler().postDelayed(new OffShelfHintRunnable(GoodFragment.this, context), 300L);
                    }


                    // 初始化媒体数据
                    mediaList.clear(); // 清空数据
                    // Media order: the video comes first when hasVideo is 1 (type 1, with video
                    // and cover), then one type 2 entry per picture using its watermark image.
                    ArrayList<GoodsMedia> list = new ArrayList<>();
                    if (goodsDetail.getHasVideo() == 1) {
                        list.add(new GoodsMedia(1, "", goodsDetail.getVideo(), goodsDetail.getCover()));
                    }
                    for (Goods.Img img : goodsDetail.getPictures()) {
                        list.add(new GoodsMedia(2, "", img.getWatermark(), ""));
                    }
                    mediaList.addAll(list);

                    // Example: a video plus three pictures gives "1/4", and no video with no
                    // pictures gives "1/0".
                    view_gdel_num.setText("1/" + mediaList.size()); // 设置计数

                    // 设置轮播图数据
                    banner.setDatas(mediaList);
                    banner.start();

                    // 设置基础UI信息
                    tvName.setText(goodsDetail.getName()); // 商品名称
                    del_jinshou_view.setType(1);
                    del_jinshou_view.setData(goodsDetail);

                    // The restricted-sale check is evaluated twice. When it is true, the price
                    // layout is hidden and the button reads "禁售". Otherwise the price shows and
                    // the button reads "加入购物车".
                    price_lyout.setVisibility(DeviceUtils.hasGoodsLimitBuyMessage(goodsDetail) ? View.GONE : View.VISIBLE);
                    gdel_ok_txt.setText(DeviceUtils.hasGoodsLimitBuyMessage(goodsDetail) ? "禁售" : "加入购物车");

                    // **** 处理价格显示区域 ****
                    // 判断是否为阶梯价格或普通商品
                    if (goodsDetail.getPromotionInfo() != null &&
                            goodsDetail.getPromotionInfo().getPrice_type() == 1 && // 阶梯价模式
                            !g_2.B(goodsDetail.getPromotionInfo().getDifferential_price())) {  // 阶梯价数据存在有效性


                        // Tiered-price branch. It runs only when promotion info exists, its
                        // price_type is 1 and the differential-price list passes the negated g_2.B
                        // check. Each tier gets the goods unit before the list is bound as view
                        // type 23 in a horizontal RecyclerView, and the single price view is
                        // hidden.
                        for (int i =0;i< goodsDetail.getPromotionInfo().getDifferential_price().size();i++){
                            DiffPrice differentialPrice= goodsDetail.getPromotionInfo().getDifferential_price().get(i);
                            differentialPrice.setUnit(goodsDetail.getUnit());

                        }
                        // 显示梯度价格
                        gdel_jtj_re.setAdapter(new MultiTypeGoodsAdapter(23, goodsDetail.getPromotionInfo().getDifferential_price()));
                        gdel_jtj_re.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                        gdel_jtj_re.setVisibility(View.VISIBLE);
                        goods_price_view.setVisibility(View.GONE);
                    } else {
                        // 非阶梯价模式
                        try {
                            // Non-tier branch: the price view is made editable and given state 1.
                            // Any exception while filling it is swallowed, and the visibility
                            // changes that follow the failing call are then skipped.
                            goods_price_view.priceEditable = true;
                            goods_price_view.setData(goodsDetail);
                            goods_price_view.setState(1);
                            goods_price_view.setVisibility(View.VISIBLE);

                            gdel_jtj_re.setVisibility(View.GONE); // 隐藏梯度价格
                        } catch (Exception ignored) {
                        }
                    }


                    // **** 标签和功能显示 ****
                    if (goodsDetail.getLabel().contains("43")) {
                        // Shown only when the label string contains "43".
                        gdel_fl_img.setVisibility(View.VISIBLE);
                    } else {
                        gdel_fl_img.setVisibility(View.GONE);
                    }

                    // The retail block needs a non-empty mly, plus either mly different from "0"
                    // or a market price of at least 0.01. Example: mly "0" with price 12.5 shows
                    // only the suggested-retail row. mly "0" with price 0 hides the block. mly
                    // "18%" with price 0 shows only the margin row.
                    if (!TextUtils.isEmpty(goodsDetail.getMly()) && (!goodsDetail.getMly().equals("0") || !(goodsDetail.getMarketPrice() < 0.01))) {
                        //零售价
                        ll_lsj_lyout.setVisibility(View.VISIBLE);
                        // The suggested-retail row needs a strictly positive market price. Its
                        // value is formatted by PriceFormatter and colored through Html.fromHtml.
                        if (goodsDetail.getMarketPrice() > 0) {
                            tvPriceShop.setVisibility(View.VISIBLE);
                            String labelHtml = "<font color='#222222'>" + "建议零售价：" + "</font>";
                            String valueHtml = "<font color='#0890F1'>" + PriceFormatter.formatPrice(goodsDetail.getMarketPrice()) + "</font>";
                            tvPriceShop.setText(Html.fromHtml(labelHtml + valueHtml));
                        } else {
                            tvPriceShop.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(goodsDetail.getMly()) && !goodsDetail.getMly().equals("0")) {
                            tv_price_mli.setVisibility(View.VISIBLE);
                            String labelHtml = "<font color='#222222'>" + "毛利率：" + "</font>";
                            String valueHtml = "<font color='#0890F1'>" + goodsDetail.getMly() + "</font>";
                            tv_price_mli.setText(Html.fromHtml(labelHtml + valueHtml));

                        } else {
                            tv_price_mli.setVisibility(View.GONE);
                        }
                    } else {
                        ll_lsj_lyout.setVisibility(View.GONE);
                    }

                    // 处理效期
                    if (!TextUtils.isEmpty(goodsDetail.getExpirationDate())) {
                        // The expiry date is drawn red when expirationStatus is 1 and dark grey
                        // otherwise. An empty date shows a fixed "none" text instead.
                        String labelHtml = "<font color='#222222'>" + "效期：" + "</font>";
                        String valueHtml = goodsDetail.getExpirationStatus() == 1 ? "<font color='#E62129'>" + goodsDetail.getExpirationDate() + "</font>" : "<font color='#222222'>" + goodsDetail.getExpirationDate() + "</font>";
                        tvbuyEfftext.setText(Html.fromHtml(labelHtml + valueHtml));
                    } else {
                        tvbuyEfftext.setText("效期：暂无");
                    }

                    // 处理标签显示

                    try {
                        // contains is a substring test, so a label holding "43" also matches "3"
                        // here. Any exception while reading the label hides the image.
                        if (goodsDetail.getLabel().contains("3")) {
                            gdel_xq_img.setVisibility(View.VISIBLE);
                        } else {
                            gdel_xq_img.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {
                        gdel_xq_img.setVisibility(View.GONE);
                    }
                    // 规格和厂家显示
                    tvbuySpetext.setText("规格：" + goodsDetail.getSpecification());
                    tv_buy_cj.setText("厂家：" + goodsDetail.getManufacturerName());

                    // 品牌显示逻辑
                    if (!TextUtils.isEmpty(goodsDetail.getBrandName()) && goodsDetail.getBrandId() > 0) {
                        // The brand row needs both a non-empty brand name and a brand id above 0.
                        llActivitPP.setVisibility(View.VISIBLE);
                        ImageLoader.loadGoodsImage(imgActivitPP, goodsDetail.getLogo());
                        tvActivitPPtext.setText(goodsDetail.getBrandName());
                    } else {
                        llActivitPP.setVisibility(View.GONE);
                    }

                    // **** 功能按钮状态 ****
                    // 是否特殊药品控制按钮显示
                    if (goodsDetail.isSpecial_drugs()) {
                        // Special drugs swap the add-to-cart button for gdel_no_lyout, whose click
                        // opens the phone dialer.
                        gdel_ok_lyout.setVisibility(View.GONE); // 隐藏加入购物车
                        gdel_no_lyout.setVisibility(View.VISIBLE);
                    } else {
                        gdel_ok_lyout.setVisibility(View.VISIBLE); // 显示加入购物车
                        gdel_no_lyout.setVisibility(View.GONE);
                    }

                    // 优惠信息展示
                    gdel_coupon_view.setData(goodsDetail.getCoupon_info());
                    //价格处理
                    DeviceUtils.bindPriceText(goodsDetail, detail_cprice);


                    //说明处理
                    if (!TextUtils.isEmpty(goodsDetail.getZzgn())) {
                        del_tvsm.setText(goodsDetail.getZzgn());
                        del_tvsm.setVisibility(View.VISIBLE);
                    } else {
                        del_tvsm.setVisibility(View.GONE);
                    }
                   // 在线支付
                    DeviceUtils.setVisibleIf(del_tvzx,goodsDetail.getIs_online_pay());


                    //提示功能处理
                    del_zk.setData(goodsDetail.getLadanInfo());

                    //组合促销
                    del_zuhe_view.setData(goodsDetail);

                    //商品标签
                    goods_tab_view.setTabs(goodsDetail);

                    //购物促销
                    gdel_huodong_view.setData(goodsDetail);

                    //商品标签
                    goods_tip_view.setData(goodsDetail);
                    goods_tip_view.setCustomWidth(80);

                    //选中处理
                    del_shop_view.setData(goodsDetail);
                    // Changes made inside the shop view are reported to a GoodsRefreshListener
                    // that holds this fragment.
                    del_shop_view.setOnViewChangeListener(new GoodsRefreshListener(GoodFragment.this));

                    //足迹
                    view_sign_del.loadBrowse(goodsId + "");


                    //推荐商品组
                    gdel_tuij_view.loadRelatedGoods(goodsId);

                    gdel_hongbao_view.setData(goodsDetail);


                    // Quantities above 800 show "充足" instead of a number. Example: 1200 shows
                    // "充足", while 35 shows the quantity's text after trimTrailingZeros.
                    tvStock.setText("库存：" + ShopUtils.trimTrailingZeros(goodsDetail.getQuantity() > 800 ? "充足" : ShopUtils.trimTrailingZeros(goodsDetail.getQuantity() + "")));



                    //限购处理


                    if (goodsDetail.Restriction() == 1) {

                        // The limit text appears only when Restriction() returns 1 and puts the
                        // maximum in parentheses. Otherwise the label is cleared.
                        tvXG.setText("(限购" + ShopUtils.trimTrailingZeros(goodsDetail.getMaximum() + "") + ")");
                    } else {
                        tvXG.setText("");
                    }


                    //数量处理
                    etNumIn.setText(t_2.r(goodsDetail) + "");
                    // 数量限制监听器
                    quantityInput2 = new QuantityWatcher(context, etNumIn, goodsDetail);
                    // The field is first set to t_2.r(goodsDetail), then a new watcher over the
                    // same field and detail applies that same value.
                    quantityInput2.applyQuantity(t_2.r(goodsDetail));

                    //活动提示显示
                    goods_actip_view.setData(goodsDetail);
                    goods_actip_view.setTipPadding(10);


                    //说明内容显示处理

                    // 无 desc_r 时使用 desc 数据
                    if (g_2.B(goodsDetail.getDesc_r())) {
                        // Attribute table source. When g_2.B is true for desc_r, rows come from
                        // the desc maps, one row per key in each map's iteration order. Otherwise
                        // there is one row per desc_r entry, showing its name and value.
                        for (Map<String, String> descMap : goodsDetail.getDesc()) {
                            for (String key : descMap.keySet()) {
                                // Inflated against tlContent for its layout params but not
                                // attached. The addView call below attaches it, and without that
                                // call the row would never appear.
                                @SuppressLint("InflateParams")
                                View row = LayoutInflater.from(context)
                                        .inflate(R.layout.item_goods_detail_attr, tlContent, false);






                                TextView tvKey = row.findViewById(R.id.tv_key);
                                TextView tvVal = row.findViewById(R.id.tv_val);
                                tvKey.setText(key);
                                tvVal.setText(descMap.get(key));


                                tlContent.addView(row);
                            }
                        }
                    } else {
                        for (GoodsDetailDesc item : goodsDetail.getDesc_r()) {
                            View row = LayoutInflater.from(context)
                                    .inflate(R.layout.item_goods_detail_attr, tlContent, false);
                            TextView tvKey = row.findViewById(R.id.tv_key);
                            TextView tvVal = row.findViewById(R.id.tv_val);
                            tvKey.setText(item.name);
                            tvVal.setText(item.value);
                            tlContent.addView(row);
                        }
                    }


                    //说明处理
                    if (!TextUtils.isEmpty(goodsDetail.getCert_number())) {
                        // The licence row uses its own layout with a copy control. Clicking that
                        // control goes to a ClickDispatcher built with this fragment and code 12.
                        View row = LayoutInflater.from(context)
                                .inflate(R.layout.item_goods_detail_attr_xuke, tlContent, false);
                        TextView tvKey = row.findViewById(R.id.tv_key);
                        TextView tvVal = row.findViewById(R.id.tv_val);
                        TextView tv_key_cope = row.findViewById(R.id.tv_key_cope);
                        tvKey.setText("生产企业许可证号");
                        tvVal.setText(goodsDetail.getCert_number());
                        tv_key_cope.setOnClickListener(new ClickDispatcher(GoodFragment.this, 12));
                        tlContent.addView(row);
                    }

                    //收藏处理
                    updateCollectState(context, goodsDetail.getFavoriteStatus());

                } else { // 请求失败逻辑
                    // A non-200 response shows the server message and then closes the hosting
                    // activity. Only when the fragment has no activity does it fall back to the
                    // failed state.
                    CmToast.showLong(getContext(), data.getMessage());

                    if (getActivity() == null) {
                        loadView.showFaill();
                    } else {
                        getActivity().finish();
                    }
                }
            }
        });
    }


    /**
     * Badge rules: a count of 0 or less hides it, a count above 99 shows "99+", and anything else
     * shows "x" followed by ShopUtils.trimNumber of the count. Example: 150 gives "99+" and 3
     * gives "x" plus the trimmed 3.
     */
    public void updateCartBadge(double cartCount) {
        if (cartCount > 0) {
            if (cartCount > 99) {
                gdel_ok_num.setText("99+");
            } else {
                gdel_ok_num.setText("x" + ShopUtils.trimNumber(cartCount));
            }
            gdel_ok_num.setVisibility(View.VISIBLE);
        } else {
            gdel_ok_num.setVisibility(View.GONE);
        }
    }

    /**
     * Any state other than 1 is drawn as not collected. A null context skips the update because
     * the drawables are loaded from its resources.
     */
    public void updateCollectState(Context context, int state) {
        if (context == null) return;
        if (state != 1) { // 没有收藏状态
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_good_detail_uncollect), null, null);
            tvCollect.setText("收藏");
        } else {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_good_detail_collect), null, null);
            tvCollect.setText("已收藏");
        }
    }

    /**
     * Guards against re-entry into the collect toggle. It is 1 while a request is in flight and is
     * reset to 0 in both the success and failure callbacks.
     */
    public int collecting = 0;

    /**
     * Flips the collect icon first, then asks the server for the opposite of the stored status.
     * goodsDetail keeps its old favoriteStatus until a 200 response flips it, so the failure paths
     * can restore the icon by redrawing from it. Example: with a stored 1 the icon turns
     * uncollected and 0 is sent. On failure the icon returns to collected and the cancel-failed
     * toast appears.
     */
    @OnClick(R.id.tv_collect)
    public void updateChangeCollect() {
        Context context = getContext();
        if (collecting == 1) {
            return;
        }
        // 先切换界面状态，请求结果返回后再更新 favoriteStatus
        int originalState = goodsDetail.getFavoriteStatus();
        int newState = (originalState == 1) ? 0 : 1;
        collecting = 1;

        updateCollectState(context, newState);
        CommonApi.buildGoodsCollectApi(goodsId,
                // 已收藏则发送 0（取消），否则发送 1（收藏）
                (originalState != 1) ? 1 : 0, 1, null
        ).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onFailed(ERR err) {
                updateCollectState(getContext(), goodsDetail.getFavoriteStatus());
                if (goodsDetail.getFavoriteStatus() == 1) {
                    CmToast.showLong(getContext(), "取消收藏失败,请检查网络是否通畅");
                } else {
                    CmToast.showLong(getContext(), "收藏失败,请检查网络是否通畅");
                }
                collecting = 0;
            }
            @Override
            public void onSuccess(ResponseData<String> data) {
                // A 200 response flips the stored status, which brings it in line with the icon
                // already drawn.
                if (data.getCode() == 200) { //请求成功
                    goodsDetail.setFavoriteStatus((goodsDetail.getFavoriteStatus() == 1) ? 0 : 1);
                } else {
                    updateCollectState(getContext(), goodsDetail.getFavoriteStatus());
                    CmToast.showLong(getContext(), data.getMessage());
                }
                collecting = 0;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A bundle without the key yields -1, and the requests then go out with that id.
            goodsId = arguments.getInt("goodsId", -1);

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_detail_goods, container, false);
            // Binding must happen before any use of the annotated views. loadView is fetched
            // before initListeners and loadGoodsDetail because both of them call into it.
            ButterKnife.bind(this, rootView);
            loadView = rootView.findViewById(R.id.v_load);
            // Adapters are installed before the requests start, so each response finds its adapter
            // already in place.
            initBanner();
            initRecyclerView();
            initListeners();
            loadGoodsDetail();
            loadGoodsDetailRecommend();
            loadGoodsSms();
            loadGoodsConfig();
        }

        return rootView;
    }



    /**
     * Handles clicks on the quantity buttons, the cart, add-to-cart, the dial button and the brand
     * row. Every branch except cart and dial reads goodsDetail.
     */
    @OnClick({R.id.iv_btn_add, R.id.iv_btn_cut, R.id.tv_cart
            , R.id.gdel_ok, R.id.gdel_no_lyout, R.id.ll_activit_pp_lyout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_cart: {
                CartActivity.start(getContext());
                break;
            }
            case R.id.ll_activit_pp_lyout: {
                // Opens the goods list with the brand name as its title and a filter holding
                // brandId as a string. This happens only when both a name and a non-zero id exist.
                if (!TextUtils.isEmpty(goodsDetail.getBrandName()) && goodsDetail.getBrandId() != 0) {
                    GoodsWords words = new GoodsWords();
                    words.brandId = goodsDetail.getBrandId() + "";
                    GoodsListActivity.start(getContext(), goodsDetail.getBrandName(), words);
                }
                break;
            }
            case R.id.iv_btn_add: {
                // Empty or unparseable input leaves count at 0, which is still passed to t_2.i.
                // The field is then rewritten with the amount that call returns.
                double count = 0;
                try {
                    count = Double.parseDouble(etNumIn.getText().toString());
                } catch (Exception e) {
                }
                PriceInfo priceInfo = t_2.i(goodsDetail, count);
                etNumIn.setText(ShopUtils.trimNumber(priceInfo.amount) + "");
                a_2.t(etNumIn);
                break;
            }
            case R.id.iv_btn_cut: {
                double count = 0;
                try {
                    count = Double.parseDouble(etNumIn.getText().toString());
                } catch (Exception e) {
                }

                // Uses the same parsing fallback as the add button, with t_2.j supplying the new
                // amount.
                PriceInfo priceInfo = t_2.j(goodsDetail, count);
                etNumIn.setText(ShopUtils.trimNumber(priceInfo.amount));
                a_2.t(etNumIn);
                break;

            }
            case R.id.gdel_no_lyout: {
                // ACTION_DIAL only opens the dialer prefilled with this number, so the user still
                // has to place the call.
                String phoneNumber = "02300000000";
                //指定要打开的拨号界面
                Uri uri = Uri.parse("tel:" + phoneNumber);
                // 创建Intent
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // 设置数据
                dialIntent.setData(uri);
                // 启动拨号界面
                getContext().startActivity(dialIntent);
                break;
            }
            case R.id.gdel_ok: {

                // Checks run in order. Stock of 0 or less stops with a toast, unparseable input
                // stops with another toast, and a missing watcher (detail not yet loaded) returns
                // silently.
                double countReal = 0;
                if (goodsDetail.getQuantity() <= 0) {
                    CmToast.showLong(getContext(), "暂无库存");
                    return;
                }
                try {
                    countReal =
                            Double.parseDouble(etNumIn.getText().toString().trim());
                } catch (Exception e) {
                    CmToast.showLong(getContext(), "请输入正确的购买数量");
                    return;
                }
                if (quantityInput2 == null) return;

                // t_2.k yields the amount that is actually sent. When it differs from the typed
                // value, the field is rewritten to match, while the zero check below still tests
                // the typed value.
                PriceInfo priceInfo = t_2.k(goodsDetail, countReal);
                if (priceInfo.amount != countReal) {
                    etNumIn.setText(ShopUtils.trimNumber(priceInfo.amount));
                    a_2.t(etNumIn);
                }
                if (countReal <= 0) {
                    CmToast.showLong(getContext(), "购买数量不能为0");
                    return;
                }
                // Sends the amount from t_2.k, the detail's cart basket type and the price view's
                // getXiugaiPrice value.
                CommonApi.buildAddCartApi(goodsDetail.getId(), priceInfo.amount, goodsDetail.getCartBasketType(), goods_price_view.getXiugaiPrice()).submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailed(ERR err) {
                        CmToast.showLong(getContext(), "加入购物车失败,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        if (data.getCode() == 200) {
                            CmToast.showLong(getContext(), "添加成功");
                            MyEvent.sendEvent(EventCode.GET_CARTNUM);
                            // The local cart count grows by the amount sent. Example: 2 already in
                            // the cart plus 3 added shows a badge of "x" plus the trimmed 5.
                            // GET_CARTNUM is broadcast through MyEvent first.
                            goodsDetail.setCartBasketCount(goodsDetail.getCartBasketCount() + priceInfo.amount);
                            updateCartBadge(goodsDetail.getCartBasketCount());
                        } else {
                            ToastUtils.show(data.getMessage());
                        }
                    }

                });
                break;
            }

        }
    }

    /**
     * The banner adapter is bound to mediaList while that list is still empty, and automatic
     * looping is switched off.
     */
    private void initBanner() {
        Context context = getContext();

        // 配置 Banner 适配器
        MediaBannerAdapter adapter = new MediaBannerAdapter(mediaList);
        adapter.context = context;
        banner.setAdapter(adapter);
        banner.isAutoLoop(false);

        // 设置轮播间隔（3秒）
        banner.setLoopTime(3000);

    }

    private void initRecyclerView() {
        Context context = getContext();
        rvRecommend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecommendGoodsAdapter(0);

        // items must be non-null before loadGoodsDetailRecommend clears and refills it.
        adapter.items = new ArrayList<HomeItem>();
        adapter.context = context;
        rvRecommend.setAdapter(adapter);
    }

    private void initListeners() {
        // Banner 监听
        banner.setOnBannerListener(new GoodsBannerListener(this));
        // One GoodsBannerListener instance handles banner clicks and a separate instance handles
        // page changes. Both are built with this fragment.
        banner.addOnPageChangeListener(new GoodsBannerListener(this));

        // 加载失败后重新加载
        loadView.setLoadRefresh(this::loadGoodsDetail);

    }

    /**
     * Loads the bottom recommendation group stored under the key "detailRecommendFor". Only a 200
     * response with at least one item reveals the section and replaces the adapter's items in
     * place, and failures are ignored.
     */
    private void loadGoodsDetailRecommend() {

        // 商品详情推荐列表
         CommonApi.buildGoodsDetailRecommendApi(goodsId).submit(new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {

            }

            @Override
            public void onSuccess(ResponseData<HashMap<String, HomeUnit>> data) {
                if (data.getCode() == 200) {
                    HashMap<String, HomeUnit> map = data.getContent();

                    HomeUnit detailRecommendFor = map.get("detailRecommendFor");  //商品详情底部推荐

                    if (detailRecommendFor.getItems().size() > 0) {
                        llRecommend.setVisibility(View.VISIBLE);
                        List<HomeItem> items = detailRecommendFor.getItems();
                        ArrayList<HomeItem> list = adapter.items;
                        list.clear();
                        if (list != null) {
                            list.addAll(items);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void loadGoodsSms() {

        //商品详情展位
         CommonApi.buildGoodsSmsApi(goodsId, null).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {

            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                if (data.getCode() == 200) { //请求成功
                    // The content is used as a page address for del_web. Empty text or a single
                    // space leaves the detail section as it was laid out.
                    if (!TextUtils.isEmpty(data.getContent()) && !data.getContent().equals(" ")) {
                        del_web.setUrl(data.getContent());
                        detailLyout.setVisibility(View.VISIBLE);
                    }


                }

            }

        });


    }

    /**
     * Shows the after-purchase image whenever the content carries a non-empty buy_after_imageurl.
     * The response code is not checked, and failures are ignored.
     */
    private void loadGoodsConfig() {
        CommonApi.buildGetConfig().submit(new RequestBack<ResponseData<GdelConfigBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(@NonNull ERR err) {

            }

            @Override
            public void onSuccess(@NonNull ResponseData<GdelConfigBean> data) {

                if (data.getContent() != null && !TextUtils.isEmpty(data.getContent().buy_after_imageurl)) {
                    detailConfigLyout.setVisibility(View.VISIBLE);
                    ImageLoader.loadRoundedBanner(detailConfigImg, data.getContent().buy_after_imageurl);

                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // view_sign_del is hidden when the fragment itself is destroyed, not when only its view is
        // destroyed.
        view_sign_del.hide();
    }
}
