/*
 * Banner of images with automatic looping. It stays hidden until setAdvDatas supplies banner data,
 * then shows one image per entry and keeps the entries for click handling.
 */
package com.ralvotro.angpai.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.adapter.MultiTypeBannerAdapter;
import app.delegate.TypedDelegate;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.tools.MyDrawableIndicator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ChBannerView extends BaseXViewGroup {

    public Banner banner;
    /**
     * Holds the full banner entries in the same order as imageUrls, so index i in one matches
     * index i in the other.
     */
    public ArrayList banners;
    public ArrayList imageUrls;

    public ChBannerView(Context context) {
        super(context);
    }
    public ChBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ChBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public int getLayoutId() {
        return R.layout.view_ch_adv_top;
    }
    @Override
    public final void iniCreate(Context context) {
        banners = new ArrayList();
        imageUrls = new ArrayList();
        // Hidden at creation so no empty banner shows before data arrives.
        setVisibility(View.GONE);
    }
    @Override
    public final void iniView() {
        banner = findViewById(R.id.v_banner);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The height keeps a 375:150 ratio to screen width; on a 1080 px wide screen it is 1080 *
        // 150 / 375 = 432 px, with integer division dropping any fraction.
        params.height = dm.widthPixels * 150 / 375;
        banner.setLayoutParams(params);
        banner.setIndicator(new MyDrawableIndicator(getContext(), 0));
        // Slides change every 5000 ms.
        banner.setLoopTime(5000);
    }
    // Stop the parent from intercepting moves over the banner
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Asking the parent not to intercept during moves keeps horizontal swipes on the
            // banner instead of the scrolling container.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
    public void setAdvDatas(List<HomeBanner> datas){
        setVisibility(View.VISIBLE);
        // Both lists are cleared before refilling so repeated calls replace the entries instead of
        // adding to them.
        banners.clear();
        imageUrls.clear();
        this.banners.addAll(datas);
        for (int i = 0; i < datas.size(); i++) {
            imageUrls.add(datas.get(i).img);
        }
        MultiTypeBannerAdapter adapter = new MultiTypeBannerAdapter(1, imageUrls);
        // The context must be a LifecycleOwner, as an activity built on the AndroidX activity
        // classes is; any other context fails the cast.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) (getContext()));
        banner.setOnBannerListener(new TypedDelegate(this,18));
    }
}
