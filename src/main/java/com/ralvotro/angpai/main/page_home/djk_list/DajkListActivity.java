/*
 * Builds the health-zone screen from three counted requests: the banner list and two DIY floors,
 * plus a style request that only sets the background image and is not counted. Each counted
 * request calls onPartLoaded when it finishes. The third call renders the stored lists through
 * updateViews, ends the pull-to-refresh and hides the loading view. loadData clears the shared
 * lists and counter. The loadRunning flag, guarded by the activity's monitor, stops a second load
 * from starting until the third finish clears it. Loads start from onResume and from
 * pull-to-refresh.
 */
package com.ralvotro.angpai.main.page_home.djk_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.bean.home_bean.HomeDiyTitle;
import com.ralvotro.angpai.main.page_home.home.view.HomeAcrossbannerView;
import com.ralvotro.angpai.main.page_home.home.view.reco_five.HomeRecoFiveView;
import com.ralvotro.angpai.main.page_home.home.view.reco_six.HomeRecoSixView;
import com.ralvotro.angpai.tools.StatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DajkListActivity extends BaseXActivity {

    public static final int DEFAULT_STATE = 0;

    public ImageView bgImage;
    public SmartRefreshLayout refreshLayout;
    public HomeAcrossbannerView bannerView;
    public HomeRecoFiveView recoFiveView;
    public HomeRecoSixView recoSixView;

    /**
     * Number of counted parts finished in the current load; loadData resets it to DEFAULT_STATE
     * and onPartLoaded compares it with 3.
     */
    public int loadCount = DEFAULT_STATE;
    /**
     * True from the start of loadData until the third part finishes; it is read and written only
     * inside blocks locked on the activity.
     */
    private boolean loadRunning;
    /**
     * Raw lists filled by the callbacks; a null list means that part delivered nothing in this
     * load, and updateViews then leaves that view as it was.
     */
    public List bannerItems, diyOneItems, diyTwoItems;
    /**
     * Static and locked on the activity, so the increment and the check act as one step even when
     * callbacks interleave. With >=, any finish after the third also re-renders; for example a
     * fourth call sees 4 and runs the block again.
     */
    public static void onPartLoaded(DajkListActivity act) {
        synchronized (act) {
            // Banner与两个DIY楼层都结束后再刷新界面
            if (++act.loadCount >= 3) {
                act.loadRunning = false;
                act.updateViews();
                act.refreshLayout.finishRefresh();
                act.hideLoadingView();
            }
        }
    }

    /**
     * Converts banner items into HomeBanner objects and skips items whose image is empty; for
     * example four items with one blank image give three banners. Each banner gets target_type 5,
     * and 0.2535 is passed to bindBanners unchanged.
     */
    public final void updateViews() {
        if (bannerItems != null) {
            ArrayList<HomeBanner> banners = new ArrayList<>();
            for (int i = 0; i < bannerItems.size(); i++) {
                // The raw list is cast element by element, so an element that is not a HomeItem
                // throws here.
                HomeItem item = (HomeItem) bannerItems.get(i);
                if (!TextUtils.isEmpty(item.getImg())) {
                    HomeBanner banner = new HomeBanner();
                    banner.img = item.getImg();
                    banner.url = item.getUrl();
                    banner.target_type = 5;
                    banners.add(banner);
                }
            }
            bannerView.bindBanners(banners, 0.2535);
        }
        // Each DIY floor is pushed only when its own request set a list, independent of the banner
        // result.
        if (diyOneItems != null) recoFiveView.setData(diyOneItems);
        if (diyTwoItems != null) recoSixView.setData(diyTwoItems);
    }

    public final void loadData() {
        // The count and the lists are reset before any request starts. A refresh then waits for
        // three new finishes, and data from the previous load is not shown if a part fails.
        // While a load is still running, no new one starts; the running load finishes the page.
        synchronized (this) {
            if (loadRunning) return;
            loadRunning = true;
        }
        loadCount = DEFAULT_STATE;
        bannerItems = null;
        diyOneItems = null;
        diyTwoItems = null;
        // 获取大健康样式
        PublicHttp.getInstance().getStyleInfo("bigHealthBackgrand", new StyleInfoListener(this));
        // 获取大健康Banner数据
        PublicHttp.getInstance().getBanner("bigHealthIndex", new BannerInfoListener(this));
        // 获取DIY一楼
        HashMap<String, Object> modelMap = new HashMap<>();
        modelMap.put("client_type", 1);
        // The part is reported from onFinish rather than from the success handler, so the count
        // advances whether or not the request succeeded.
        OKHttp.get(modelMap, "https://www.shop.example/api/promotion/ad/intact/big_health_diy_one_floor", new StringCallBack<HttpRoot<List<HomeDiyTitle>>>(this) {
            @Override
            public void onFinish() {
                onPartLoaded(DajkListActivity.this);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<HomeDiyTitle>>> response) {
                // Only stores the list; rendering waits until onPartLoaded has seen all three
                // finishes.
                diyOneItems = response.body().content;
            }
        });
        // 获取DIY二楼
        HashMap<String, Object> modelMap2 = new HashMap<>();
        modelMap2.put("client_type", 1);
        // Same pattern as the first floor, but it fills diyTwoItems.
        OKHttp.get(modelMap2, "https://www.shop.example/api/promotion/ad/intact/big_health_diy_two_floor", new StringCallBack<HttpRoot<List<HomeDiyTitle>>>(this) {
            @Override
            public void onFinish() {
                onPartLoaded(DajkListActivity.this);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<HomeDiyTitle>>> response) {
                diyTwoItems = response.body().content;
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_dajk_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("大健康专区");
        isTopVisible(false);
        // The bar fields are set first and then applied together by applyBarConfig, so the screen
        // draws full-screen with the status bar setting off.
        StatusBarHelper immersionBar = getImmersionBar();
        immersionBar.fullScreen = true;
        immersionBar.statusBarEnabled = false;
        immersionBar.applyBarConfig();
    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view stays up until onPartLoaded hides it after the first complete load.
        showLoadingView();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Pull-to-refresh reruns the whole load, including the count reset, unless one is still running.
        refreshLayout.setOnRefreshListener(refr -> loadData());
    }

    @Override
    public final void initView() {
        super.initView();
        bgImage = findViewById(R.id.dajk_img_bg);
        refreshLayout = findViewById(R.id.dajk_refresh);
        // Load-more is disabled, so only pull-to-refresh triggers loadData on this layout.
        refreshLayout.setEnableLoadMore(false);
        bannerView = findViewById(R.id.dajk_banner_view);
        recoFiveView = findViewById(R.id.dajk_reco_view);
        recoSixView = findViewById(R.id.dajk_reco2_view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading runs on every resume unless one is still running, so returning to the screen fetches everything again.
        loadData();
    }
}
