/*
 * Screen for exchanging points for coupons: an ad banner, the user's point balance and the
 * exchangeable coupon list. initView looks up the views, links the balance TextView to the list,
 * starts the first list load and fetches the banner ads. initListener dereferences listView and
 * okButton, so it must run after initView has assigned them. The row listeners reach the list and
 * loading view through the public fields.
 */
package com.ralvotro.angpai.main.page_min.duihuan_coupon;

import app.adapter.ClickDispatcher;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.common.HomeUnit;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.main.page_home.home.view.HomeAcrossbannerView;

import java.util.ArrayList;
import java.util.HashMap;

public class DuihuanCouponActivity extends BaseXActivity {

    public final static int DEFAULT_TYPE = 0;
    /**
     * 广告bannsr
     **/
    public HomeAcrossbannerView banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_duihuan_coupon;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("积分兑换优惠券");
    }

    /**
     * Assigned in initView; the coupon listeners read it for row data and to refresh after an
     * exchange.
     */
    public DuihListView listView;

    public TextView pointsText;

    public LinearLayout okButton;

    @Override
    public void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new CouponItemClickListener(this));
        okButton.setOnClickListener(new ClickDispatcher(this, 29));
    }

    @Override
    public void initView() {
        super.initView();
        banner = findViewById(R.id.duihuan_banner_view);
        banner.setRound(5);
        listView = findViewById(R.id.duihuan_list_view);
        pointsText = findViewById(R.id.duihuan_jifen);
        okButton = findViewById(R.id.duihuan_ok);
        // The balance view is set before refreshLoading so the first response can already fill it.
        listView.setTextView(pointsText);
        listView.refreshLoading();
        // Banner ads are requested with the key "points", separately from the list load.
        CommonApi.buildAdvApi("points").submit(new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
            }

            @Override
            public void onSuccess(ResponseData<HashMap<String, HomeUnit>> file) {
                if (file.getCode() == 200) {
                    try {
                        // Only the "pointsCoupon" entry is used. If it is missing, homeUnit is
                        // null and the inner catch absorbs the failure, leaving an empty banner
                        // list.
                        HomeUnit homeUnit = file.getContent().get("pointsCoupon");
                        ArrayList<HomeBanner> banners = new ArrayList<>();
                        // The inner catch keeps items converted before a failing one. If item 2
                        // fails, items 0 and 1 are still shown.
                        try {
                            for (int i = 0; i < homeUnit.getItems().size(); i++) {
                                HomeBanner banner = (HomeBanner) JSONTools.modelAconvertoB((HomeItem) homeUnit.getItems().get(i), HomeBanner.class);
                                banners.add(banner);
                            }
                        } catch (Exception e) {
                        }
                        // This banner is the activity field; the loop's local banner is out of
                        // scope here.
                        banner.bindBanners(banners, 0.31);
                    } catch (Exception e) {
                        // Failures from reading the content or binding the banner are only logged;
                        // the screen stays without a banner.
                        LogUtils.e(e);
                    }
                }
            }
        });
    }
}
