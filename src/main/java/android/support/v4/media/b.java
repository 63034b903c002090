/*
 * Routes UI callbacks from several screens through one object: a constructor stores a target
 * object and an integer mode, and each callback casts the target to the type the mode implies and
 * forwards the event to it. Some callbacks switch on the mode and others ignore it and assume a
 * single target type. The ClipData constructor wraps a platform ContentInfo.Builder, and only then
 * may a, b, f and build be called; the extras, link URI and flags they set all land in that one
 * builder until build converts it to the compat type. The Field constructor stores a field and
 * makes it accessible.
 */
package android.support.v4.media;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.h0_2;

import app.device.ActionRunnable;
import app.console.ConsoleFragment;
import app.delegate.TypedDelegate;
import com.gongwen.marqueen.util.OnItemClickListener;
import menu.MenuCallback;
import app.util2.AppUtils;

import com.lornelio.xbase.ui.load.ILoadRefresh;
import com.google.android.material.navigation.NavigationBarView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.main.page_cart.cart_emp.CartButFragment;
import com.ralvotro.angpai.main.page_home.brand.BrandBannerView;
import com.ralvotro.angpai.main.page_home.diy_room.view.DiyBannerView;
import com.ralvotro.angpai.main.page_home.goods_list.screen.bottom.BottomScreenFragment;
import com.ralvotro.angpai.main.page_home.home.quee.HomeNewMarqueeView;
import com.ralvotro.angpai.main.page_home.home.view.HomeAdvTopView;
import com.ralvotro.angpai.main.page_home.home.view.but.HomeRecommendFragment;
import com.ralvotro.angpai.main.page_home.zone_all.view.ZoneCouponGoodsView;
import com.ralvotro.angpai.main.page_min.set.SetActivity;
import com.ralvotro.angpai.main.page_min.vip.view.VipListTop;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AssetsLeftFragment;
import com.ralvotro.angpai.manage.DownloadDialogState;
import com.ralvotro.angpai.manage.VersionCallback;
import com.youth.banner.listener.OnBannerListener;

import toast.ToastUtils;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

// Shared callback whose behaviour is selected by the mode stored in a
public class b implements MenuCallback, OnRefreshListener, OnBannerListener, ILoadRefresh, OnItemClickListener, OnLoadMoreListener, VersionCallback
{
    /**
     * Target of every callback; its concrete type must match the mode, or the cast inside a
     * callback throws ClassCastException.
     */
    public final Object b_3;
    /**
     * Mode fixed at construction; the switch statements branch on it.
     */
    public final int a;

    public b(Object target, int mode)
    {
        this.a = mode;
        this.b_3 = target;
    }

    @Override
    public void OnBannerClick(Object data, int position)
    {
        // Modes 20, 21 and 24 read a banner list from the target view and jump using that view's
        // context; any other mode falls to the VipListTop branch.
        switch (a)
        {
            case 20:
                BrandBannerView brandBannerView = (BrandBannerView) b_3;
                AppUtils.jumpByBanner(brandBannerView.getContext(), (HomeBanner) brandBannerView.bannerBeans.get(position));
                return;

            case 21:
                DiyBannerView bannerView = (DiyBannerView) b_3;
                AppUtils.jumpByBanner(bannerView.getContext(), (HomeBanner) bannerView.banners.get(position));
                return;

            case 24:
                HomeAdvTopView advTopView = (HomeAdvTopView) b_3;
                AppUtils.jumpByBanner(advTopView.getContext(), (HomeBanner) advTopView.banners.get(position));
                return;

            default:
                // Reached for every mode not listed above, so this cast fails for any target that
                // is not a VipListTop.
                VipListTop listTop = (VipListTop) b_3;
                AppUtils.jumpByHomeItem(listTop.getContext(),  (HomeItem) listTop.items.get(position));
        }
    }

    private void i(MenuBuilder menu)
    {
    }

    /**
     * Mode 17; setAccessible lets later reflective reads and writes reach the field even when it
     * is private.
     */
    public b(Field field)
    {
        this.a = 17;
        this.b_3 = field;
        field.setAccessible(true);
    }

    /**
     * Mode 5; ContentInfo.Builder is a platform class from API level 31, so this constructor needs
     * that level.
     */
    public b(ClipData clip, int source)
    {
        this.a = 5;
        this.b_3 = new ContentInfo.Builder(clip, source);
    }

    public void a(Bundle extras)
    {
        ((ContentInfo.Builder) this.b_3).setExtras(extras);
    }

    public void b(Uri linkUri)
    {
        ((ContentInfo.Builder) this.b_3).setLinkUri(linkUri);
    }

    public ContentInfoCompat build()
    {
        // Converts the platform ContentInfo into the compat wrapper; the builder stays stored in
        // the target.
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.b_3).build());
    }

    @Override
    public boolean d(MenuBuilder menu, MenuItem item)
    {
        boolean handled = false;
        // Mode 1 never handles the item, and every other mode returns false.
        switch (a)
        {
            case 1:
                break;

            default:
                // Outside mode 1 the target is cast to NavigationBarView, and the getClass calls
                // throw NullPointerException if it is null.
                NavigationBarView view = (NavigationBarView) b_3;
                view.getClass();
                view.getClass();
                return false;
        }
        return handled;
    }

    public void f(int flags)
    {
        ((ContentInfo.Builder) b_3).setFlags(flags);
    }

    /**
     * Hides the soft keyboard for the target view's window; a null target does nothing, and flag 0
     * requests no extra hide behaviour.
     */
    public void g()
    {
        View editText = (View) b_3;
        if (editText != null)
        {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void h(MenuBuilder menu)
    {
    }

    /**
     * Chooses a view to work on: the target itself when it is a text editor or in edit mode, after
     * it requests focus; otherwise the focused view in its window; failing that, the window's
     * content view.
     */
    public void k()
    {
        View rootView;
        View view = (View) b_3;

        if (view == null)
            return;

        if (view.isInEditMode() || view.onCheckIsTextEditor())
        {
            view.requestFocus();
            rootView = view;
        }
        else
        {
            rootView = view.getRootView().findFocus();
        }
        if (rootView == null)
            rootView = view.getRootView().findViewById(android.R.id.content);
        // Nothing is posted unless a view was found and its window has focus; post defers the h0_2
        // runnable to the view's message queue.
        if (rootView != null && rootView.hasWindowFocus())
            rootView.post(new h0_2(0, rootView));
    }

    @Override
    public void onFail(String message)
    {
        // Shows the failure message as a toast whatever the mode.
        ToastUtils.show(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refresh)
    {
        // Mode 25 asks the recommend fragment for more, mode 26 loads the coupon view's next page,
        // and any other mode loads the assets fragment's next page.
        switch (a)
        {
            case 25:
                HomeRecommendFragment homeRecommendFragment = (HomeRecommendFragment) b_3;
                homeRecommendFragment.loadMore();
                break;
            case 26:
                ZoneCouponGoodsView goodsView = (ZoneCouponGoodsView) b_3;
                // Pre-increment stores the new page before loading, so from page 1 the view
                // requests and keeps page 2.
                goodsView.loadPage(++goodsView.page);
                break;
            default:
                AssetsLeftFragment fragment = (AssetsLeftFragment) b_3;
                fragment.loadNextPage();
                break;
        }
    }

    @Override
    public void onRefresh()
    {
        ((BottomScreenFragment) b_3).loadView.showLoad();
    }

    @Override
    public void onItemClick(View itemView, Object data)
    {
        LinearLayout layout;

        // The clicked item view must be a LinearLayout and the data a HomeBanner, or the casts
        // throw.
        layout = (LinearLayout) itemView;
        HomeBanner bannerItem = (HomeBanner) data;

        AppUtils.jumpByBanner(((HomeNewMarqueeView) b_3).getContext(), bannerItem);
    }

    @Override
    public void onResult2(DownloadDialogState dialogState)
    {
        // A checked dialog state shows "new version found"; otherwise the text says the app is
        // already the latest version.
        if (dialogState.checked)
            ((SetActivity) b_3).versionArrowText.setText("发现新版本");
        else
            ((SetActivity) b_3).versionArrowText.setText("已是最新版本");
    }

    @Override
    public void onRefresh(RefreshLayout refresh)
    {
        // Mode 11 reloads each console section, then runs ActionRunnable with this object and mode
        // 9 after 500 ms; any other mode resets the cart page to 0 so the reload starts from the
        // first page.
        switch (a)
        {
            case 11:
                ConsoleFragment fragment = (ConsoleFragment) b_3;
                fragment.userView.iniData();
                fragment.shopMyView.refresh();
                fragment.langyaBangView.requestRankData();
                fragment.shopTuanView.refresh();
                fragment.xiaoshouBangView.requestRankData();
                fragment.goumaiBangView.requestRankData();
                // Handler() binds to the calling thread's Looper, so the delayed runnable runs on
                // that thread.
                new Handler().postDelayed(new ActionRunnable(this, 9), 500L);
                break;
            default:
                CartButFragment cartButFragment = (CartButFragment) b_3;
                cartButFragment.page = 0;
                cartButFragment.loadGoods();
        }
    }
}
