/*
 * Inflates a banner made of a ViewPager and a StripSlide. The pager is fed by an AdvPagerAdapter
 * that shares this view's item list, and the StripSlide's count and offset follow the selected
 * page. Callers push items with setDatas and start or stop automatic sliding with startSlide and
 * stopSlide; detaching from the window also stops it.
 */
package com.ralvotro.angpai.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lornelio.xbase.common.LoopPagerAdapter;
import com.lornelio.xbase.view.StripSlide;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.module.columncx.item.AutoSlidePresenter;

import java.util.ArrayList;
import java.util.List;


public class BaseAdvView extends RelativeLayout {
    /**
     * The same instance is handed to the adapter, so it is only ever cleared and refilled, never
     * replaced.
     */
    private List<HomeItem> advs = new ArrayList<>();
    private StripSlide stripSlide;
    private ViewPager viewPager;
    private AdvPagerAdapter bannerPagerAdapter;
    private AutoSlidePresenter autoSlidePresenter;

    public BaseAdvView(Context context) {
        super(context);
        init();
    }

    public BaseAdvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseAdvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_base_view_adv, this);
        initView();
        initListener();
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                stripSlide.setIcount(advs.size());
                // Maps the loop position to an item index so the strip follows the real item, not
                // the raw pager position.
                stripSlide.setOffset(LoopPagerAdapter.getCount(position, advs.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    private void initView() {
        viewPager = findViewById(R.id.viewpage);
        stripSlide = findViewById(R.id.v_ss);
        bannerPagerAdapter = new AdvPagerAdapter(getContext(), advs);
        viewPager.setAdapter(bannerPagerAdapter);
        autoSlidePresenter = new AutoSlidePresenter(viewPager);

        DisplayMetrics resMetrics = getResources().getDisplayMetrics();
        int width = resMetrics.widthPixels;
        ViewGroup.LayoutParams layoutparams = viewPager.getLayoutParams();
        // Keeps the height at a 210:750 ratio to the screen width. A 1080-pixel-wide screen gives
        // 1080 * 210 / 750 = 302 pixels after integer division.
        layoutparams.height = 210 * width / 750;
        viewPager.setLayoutParams(layoutparams);
    }

    /**
     * Refreshes the pages, optionally jumps to the adapter's middle position, then resyncs the
     * strip with the current page.
     */
    private void updateAdvView(boolean slideHalf) {
        if (getContext() == null) {
            return;
        }
        bannerPagerAdapter.notifyDataSetChanged();
        if (slideHalf) {
            viewPager.setCurrentItem(bannerPagerAdapter.getMiddle());
        }
        stripSlide.setIcount(advs.size());
        stripSlide.setOffset(LoopPagerAdapter.getCount(viewPager.getCurrentItem(), advs.size()));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoSlidePresenter != null) {
            autoSlidePresenter.unregister();
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it skip the adapter refresh.
     */
    public static List getAdvs(BaseAdvView view) {
        return view.advs;
    }

    public static StripSlide getStripSlide(BaseAdvView view) {
        return view.stripSlide;
    }

    public void setDatas(List<HomeItem> list) {
        if (list != null) {
            // Sizes are compared before clearing, since clearing first would always make them
            // differ. Going from 3 to 5 items recentres the pager, while 4 to 4 keeps the current
            // page.
            boolean sameSize = list.size() == advs.size();//数量变化时重置到中间位置
            advs.clear();
            advs.addAll(list);
            updateAdvView(!sameSize);
        } else {
            // A null list empties the banner without moving the current page.
            advs.clear();
            updateAdvView(false);
        }
    }

    public void startSlide() {
        if (autoSlidePresenter != null) {
            autoSlidePresenter.register();
        }
    }

    public void stopSlide() {
        if (autoSlidePresenter != null) {
            autoSlidePresenter.unregister();
        }
    }
}
