/*
 * Image banner that stays hidden until setAdvDatas gets at least one banner. The images then
 * rotate every 5 seconds with a circle indicator. Taps go to a TypedDelegate that is given this
 * view.
 */
package com.ralvotro.angpai.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.adapter.MultiTypeBannerAdapter;
import app.delegate.TypedDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Poster banner above a goods list; hidden until setAdvDatas gets banners.
 */
public class GoodsBannerView extends BaseXViewGroup {
    public Banner banner;
    public List<HomeBanner> banners = new ArrayList<>();

    public GoodsBannerView(Context context) {
        super(context);
    }

    public GoodsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_banner;
    }

    @Override
    public void iniView() {
        super.iniView();
        banner = findViewById(R.id.x_home_banner);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);
        // The banner starts hidden, so an empty list shows no blank banner space.
        setVisibility(View.GONE);
    }

    public void setAdvDatas(List<HomeBanner> list) {
        // Visibility is set first. A null or empty list hides the view and keeps the earlier
        // banners and adapter.
        setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        if (list == null || list.isEmpty()) {
            return;
        }
        // The list is copied, so later changes to the caller's list do not change the stored
        // banners.
        banners = new ArrayList<>(list);
        List<String> imageUrls = new ArrayList<>();
        for (HomeBanner item : list) {
            imageUrls.add(item.img);
        }
        // The context is cast to LifecycleOwner, so hosting this view in a context that is not a
        // LifecycleOwner throws ClassCastException.
        banner.setAdapter(new MultiTypeBannerAdapter(0, imageUrls)).addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new TypedDelegate(this, 20));
    }
}
