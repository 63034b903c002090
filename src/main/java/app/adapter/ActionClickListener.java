/*
 * Routes clicks from list items, dialogs and views across the app to one handler, chosen by an
 * integer action code. A caller builds the listener with the code, a target object that supplies a
 * Context (an adapter, view, activity or the pay dialog) and the clicked data. onNoDoubleClick
 * casts target and data to the types that code expects. It then opens a goods page, follows a
 * banner or link, copies text to the clipboard, shows a popup, or starts a payment screen. The
 * three fields are final, so an instance repeats the same action on the same item at every click.
 * Code 3 also changes shared cart state through CartListTool's static list view.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.cart_bean.CartItem;
import com.ralvotro.angpai.bean.cart_bean.CartZhLyoutBean;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.common.WuliuItem;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.goods.GoodsInfoMsg;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.bean.home_bean.HomeDiyTitle;
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle;
import com.ralvotro.angpai.bean.home_bean.HomeXGoods;
import com.ralvotro.angpai.bean.min_bean.MinnData;
import com.ralvotro.angpai.bean.mod_bean.ExpBean;
import com.ralvotro.angpai.bean.mod_bean.ExpQsItem;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;
import com.ralvotro.angpai.dialog.NewBuyGoodsDialog;
import com.ralvotro.angpai.dialog.PayDialog;
import com.ralvotro.angpai.main.page_cart.CartListTool;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;
import com.ralvotro.angpai.main.page_cart.pop.CartGoodsListAdapter;
import com.ralvotro.angpai.main.page_home.home.view.HomeAcrossImgView;
import com.ralvotro.angpai.main.page_home.home.view.HomeBaseTopView;
import com.ralvotro.angpai.main.page_home.live_list.view.LiveShopView;
import com.ralvotro.angpai.main.page_home.zone_all.pop.GoodsButPop;
import com.ralvotro.angpai.main.page_min.coupon_shop.coupon_pay.CouponPayActivity;
import com.ralvotro.angpai.main.page_min.min_new.view.MinnDuigongView;
import com.ralvotro.angpai.main.page_min.recharge.rec_pay.RecPayActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;
import com.ralvotro.angpai.module.goods.pop.ImageFdPop;
import com.ralvotro.angpai.module.order.OrderDetailActivity;
import com.ralvotro.angpai.module.order.express.qs_express.ExpQsActivity;
import com.ralvotro.angpai.module.pay.PayActivity;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.tools.item.GoodsButNewView;
import com.ralvotro.angpai.tools.item.GoodsButView;
import com.ralvotro.angpai.ui.activits.TransferActivity;
import app.util2.AppUtils;
import app.adapter2.MultiTypeAdapter;
import app.adapter3.HomeMultiTypeAdapter;
import app.home.brand.BrandAdapter;
import toast.ToastUtils;

import java.util.List;

//适配器统一点击
public final class ActionClickListener extends SingleClickListener {
    //点击事件类型
    public final int action;


    /**
     * The object the click acts on and the source of Context; its runtime type must match what the
     * chosen action casts it to, or the click throws ClassCastException.
     */
    public final Object target;
    /**
     * The clicked item (a goods entry, banner, pay option, string and so on); like target, its
     * type is fixed by the action code.
     */
    public final Object data;


    /**
     * General form used by every action code; callers pass the pair of objects that the matching
     * case expects.
     */
    public ActionClickListener(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    /**
     * Shortcut for action 3. The roles are crossed: the CartItem goes into target and the
     * CartZhLyoutBean into data, which is the order in which case 3 casts them.
     */
    public ActionClickListener(CartZhLyoutBean bean, CartItem item) {
        this.action = 3;
        this.data = bean;
        this.target = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Dispatches on the code fixed at construction; each case casts target and data, takes a
        // Context from target where it needs one, and then acts.
        switch (action) {
            case 0: {


                //点击商品
                MultiTypeGoodsAdapter adlt = ((MultiTypeGoodsAdapter) target);
                HomeXGoods xGoods = (HomeXGoods) data;
                // An id of 0 is treated as no goods found: a toast is shown and the detail page is
                // not started.
                if (xGoods.getId() == 0) {
                    CmToast.showLong(adlt.getContext(), "未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(adlt.getContext(), xGoods.getId());
                }
                break;
            }
            case 1: {

                // Banner click from the promo adapter; AppUtils picks the destination from the
                // HomeBanner.
                AppUtils.jumpByBanner(((PromoBannerAdapter) target).getContext(), (HomeBanner) data);


                break;
            }

            case 2: {

                PayStateBean bean = (PayStateBean) data;

                PayDialog pdlg = ((PayDialog) target);

                // Maps the chosen pay option's type string to the channel code passed to
                // PayActivity. Most codes pass through as the same number (e.g. "4" gives 4), "30"
                // shares 20 with "20", and "3" opens TransferActivity instead. An unlisted type
                // matches no branch, so nothing starts and the dialog stays open.
                switch (bean.type) {
                    case "20":
                    case "30": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 20, pdlg.amount);
                        // Every matched branch dismisses the dialog right after starting its
                        // screen.
                        pdlg.dismiss();
                        break;
                    }
                    case "1": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 1, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "2": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 2, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "3": {
                        // Option "3" goes to TransferActivity with no order number, name or amount
                        // in the intent.
                        pdlg.activity.startActivity(new Intent(pdlg.activity, TransferActivity.class));
                        pdlg.dismiss();
                        break;
                    }
                    case "4": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 4, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "5": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 5, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "6": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 6, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }

                    case "7": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 7, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "23": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 23, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "24": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 24, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "12": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 12, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "14": {
                        PayActivity.startPayActivity(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 14, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                }


                break;
            }
            case 3: {

                CartZhLyoutBean bean = (CartZhLyoutBean) data;

                // Toggles the open state: 1 becomes 0, and any other value, including 0, becomes
                // 1.
                bean.openStatus = bean.openStatus == 1 ? 0 : 1;

                CartListTool.openCart((CartItem) target);

                // cartListView is a static on CartListTool, so it has to be assigned before a cart
                // header is clicked; the whole list is redrawn after the bean changed.
                CartListTool.cartListView.getAdapter().notifyDataSetChanged();


                break;
            }
            case 4: {

                AppUtils.jumpByHomeItem(((HomeAcrossImgView) target).getContext(), (HomeItem) data);


                break;
            }
            case 5: {

                // Here data is a list and only its first HomeBanner is used; an empty list throws
                // IndexOutOfBoundsException.
                AppUtils.jumpByBanner(((HomeAcrossImgView) target).getContext(), (HomeBanner) ((List) data).get(0));

                break;
            }
            case 6: {

                AppUtils.jumpByBanner(((HomeBaseTopView) target).getContext(), (HomeBanner) data);

                break;
            }
            case 7: {

                PayStateBean bean = (PayStateBean) data;

                PayDialog pdlg = ((PayDialog) target);

                // Same option list as action 2 but launches CouponPayActivity, and not every code
                // passes through: "1" becomes 0 and "2" becomes 1, while "20", "23" and "24" keep
                // their numbers. Options "4" to "7", "12", "14" and "30" have no branch here, so
                // picking them does nothing and the dialog stays open.
                switch (bean.type) {
                    case "20": {
                        CouponPayActivity.startPay(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 20, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "1": {
                        CouponPayActivity.startPay(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 0, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "2": {
                        CouponPayActivity.startPay(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 1, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "3": {
                        pdlg.activity.startActivity(new Intent(pdlg.activity, TransferActivity.class));
                        pdlg.dismiss();
                        break;
                    }
                    case "23": {
                        CouponPayActivity.startPay(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 23, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "24": {
                        CouponPayActivity.startPay(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 24, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                }


                break;
            }

            case 8: {

                String str = (String) data;
                // Null or empty image strings are ignored; otherwise the popup gets mode 2 and a
                // one-element array holding the string.
                if (!TextUtils.isEmpty(str)) {
                    new ImageFdPop(((CartViewAdapter) target).getContext(), 2, new Object[]{str}).show();
                }

                break;
            }
            case 9: {

                PayStateBean bean = (PayStateBean) data;

                PayDialog pdlg = ((PayDialog) target);

                // Mirrors action 7 for RecPayActivity, with the same remapping ("1" to 0, "2" to
                // 1) and the same set of handled types.
                switch (bean.type) {
                    case "20": {
                        RecPayActivity.startPay(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 20, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "1": {
                        RecPayActivity.startPay(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 0, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "2": {
                        RecPayActivity.startPay(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 1, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "3": {
                        pdlg.activity.startActivity(new Intent(pdlg.activity, TransferActivity.class));
                        pdlg.dismiss();
                        break;
                    }
                    case "23": {
                        RecPayActivity.startPay(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 23, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                    case "24": {
                        RecPayActivity.startPay(pdlg.activity, pdlg.type, pdlg.orderNo, pdlg.orderName, 24, pdlg.amount);
                        pdlg.dismiss();
                        break;
                    }
                }


                break;
            }
            case 10: {

                String val = ((WuliuItem) data).getDeliverySn();
                OrderDetailActivity at = ((OrderDetailActivity) target);

                // Copies the delivery number without checking it for emptiness, unlike action 11.
                ShopUtils.copyToClipboard(at, val);
                CmToast.showLong(at, "复制成功");

                break;
            }
            case 11: {

                ExpQsItem bean = (ExpQsItem) data;

                // Copies only when the delivery number is non-empty; bean.info must not be null.
                if (!TextUtils.isEmpty(bean.info.delivery_sn)) {
                    String val = bean.info.delivery_sn;
                    ExpQsActivity at = ((ExpQsActivity) target);

                    ShopUtils.copyToClipboard(at, val);
                    CmToast.showLong(at, "复制成功");
                }


                break;
            }
            case 12: {

                GoodsButNewView this_ = (GoodsButNewView) target;

                GoodsInfoMsg ifm = (GoodsInfoMsg) data;

                // Without detail text, a toast replaces the popup.
                if (TextUtils.isEmpty(ifm.detail)) {
                    ToastUtils.show("暂无说明");
                } else {
                    new GoodsButPop(this_.getContext(), 1, new Object[]{ifm}).show();
                }

                break;
            }
            case 13: {


                GoodsButView this_ = ((GoodsButView) target);

                // Builds a fresh GoodsInfoMsg from the goods' rebate rule and the fixed lable
                // "43", then has GoodsButView's static showDetail display it for this view.
                GoodsInfoMsg ifm = new GoodsInfoMsg();
                ifm.detail = ((Goods) data).getGoodsRebateRule();
                ifm.lable = "43";


                GoodsButView.showDetail(this_, ifm);

                break;
            }
            case 14: {

                DakaClientAdapter adlt = ((DakaClientAdapter) target);
                HomeXGoods xGoods = (HomeXGoods) data;
                // Actions 14, 16 and 18 run the same code on a DakaClientAdapter: id 0 shows a
                // toast, otherwise the goods detail opens.
                if (xGoods.getId() == 0) {
                    CmToast.showLong(adlt.getContext(), "未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(adlt.getContext(), xGoods.getId());
                }

                break;
            }
            case 15: {

                DakaClientAdapter adlt = ((DakaClientAdapter) target);
                // Copies ErpOrder from the ExpBean with no emptiness check and confirms with a
                // toast.
                ShopUtils.copyToClipboard(adlt.getContext(), ((ExpBean) data).ErpOrder);
                CmToast.showLong(adlt.getContext(), "复制成功");


                break;
            }
            case 16: {

                DakaClientAdapter adlt = ((DakaClientAdapter) target);
                HomeXGoods xGoods = (HomeXGoods) data;
                if (xGoods.getId() == 0) {
                    CmToast.showLong(adlt.getContext(), "未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(adlt.getContext(), xGoods.getId());
                }


                break;
            }
            case 17: {

                DakaClientAdapter adlt = ((DakaClientAdapter) target);
                HomeDiyTitle bean = (HomeDiyTitle) data;

                // Actions 17 and 19 both route by the title's target_type and url.
                AppUtils.jumpByType(adlt.getContext(), bean.target_type, bean.url);


                break;
            }
            case 18: {

                DakaClientAdapter adlt = ((DakaClientAdapter) target);
                HomeXGoods xGoods = (HomeXGoods) data;
                if (xGoods.getId() == 0) {
                    CmToast.showLong(adlt.getContext(), "未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(adlt.getContext(), xGoods.getId());
                }


                break;
            }
            case 19: {

                DakaClientAdapter adlt = ((DakaClientAdapter) target);
                HomeDiyTitle bean = (HomeDiyTitle) data;

                AppUtils.jumpByType(adlt.getContext(), bean.target_type, bean.url);


                break;
            }
            case 20: {

                // Goods click from the cart pop-up list; the default branch repeats this logic.
                CartGoodsListAdapter adlt = ((CartGoodsListAdapter) target);
                HomeXGoods xGoods = (HomeXGoods) data;
                if (xGoods.getId() == 0) {
                    CmToast.showLong(adlt.getContext(), "未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(adlt.getContext(), xGoods.getId());
                }


                break;
            }
            case 21: {

                MultiTypeAdapter ad1 = ((MultiTypeAdapter) target);

                HomeDiyTitle bean = (HomeDiyTitle) data;

                // Same jump-by-type routing as action 17, with the context taken from a
                // MultiTypeAdapter.
                AppUtils.jumpByType(ad1.getContext(), bean.target_type, bean.url);



                break;
            }
            case 22: {


                MultiTypeAdapter adlt = ((MultiTypeAdapter) target);
                HomeXGoods xGoods = (HomeXGoods) data;
                if (xGoods.getId() == 0) {
                    CmToast.showLong(adlt.getContext(), "未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(adlt.getContext(), xGoods.getId());
                }


                break;
            }
            case 23: {

                BrandAdapter adlt = (BrandAdapter) target;

                HomeXActTitle acBean = (HomeXActTitle) data;

                // Routes a brand activity title by its own target_type and url.
                AppUtils.jumpByType(adlt.getContext(), acBean.target_type, acBean.url);



                break;
            }
            case 24: {

                MinnDuigongView duigongView = (MinnDuigongView) target;


                MinnData minnData = (MinnData) data;

                // Copies the bank account only when it is non-empty; minnData.bank_info must not
                // be null.
                if (!TextUtils.isEmpty(minnData.bank_info.bank_account)) {
                    ShopUtils.copyToClipboard(duigongView.getContext(), minnData.bank_info.bank_account);
                    ToastUtils.show("复制成功");
                }


                break;
            }
            case 25: {

                LiveShopView shopView = (LiveShopView) target;


                Goods good = (Goods) data;


                // A stock of 0 or below shows a toast instead of the buy dialog. The view's
                // Context is cast to Activity, so the view has to live in an Activity context.
                if (good.getStockNum() > 0) {
                    new NewBuyGoodsDialog((Activity) shopView.getContext(), good).show();
                } else {
                    ToastUtils.show("暂无库存");
                }


                break;
            }
            case 26: {

                HomeXActTitle acBean = (HomeXActTitle) data;

                if (!TextUtils.isEmpty(acBean.url)) {
                    // Routes with type 5 whatever the bean's own target_type is, and only when url
                    // is non-empty.
                    AppUtils.jumpByType(((HomeMultiTypeAdapter) target).getContext(), 5, acBean.url);
                }


                break;
            }
            default: {

                // Any code outside 0 to 26, such as -1 or 27, ends up here and is handled as a
                // goods click from CartGoodsListAdapter, the same as action 20.
                CartGoodsListAdapter adlt = ((CartGoodsListAdapter) target);
                HomeXGoods xGoods = (HomeXGoods) data;
                if (xGoods.getId() == 0) {
                    CmToast.showLong(adlt.getContext(), "未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(adlt.getContext(), xGoods.getId());
                }

                break;
            }

        }
    }
}
