/*
 * Keeps a SlidingTabLayout and a ViewPager2 in step in both directions through the mirror
 * ViewPager that bind creates. Tab clicks reach the ViewPager2 through a listener on the mirror.
 * The ViewPager2 reports back through an instance of this class, which forwards scroll offsets to
 * the strip and page selections to the mirror.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Binds a SlidingTabLayout to a ViewPager2. The tab strip follows only a ViewPager, so it gets a
 * detached one with a page per title: its tab clicks move the ViewPager2, and the ViewPager2's
 * scrolling moves the strip.
 */
public final class TabPager2Binder extends ViewPager2.OnPageChangeCallback {
    /**
     * The strip that receives the ViewPager2's scroll offsets directly in onPageScrolled.
     */
    private final SlidingTabLayout tabLayout;
    /**
     * The mirror pager the strip is attached to; it only tracks a current index.
     */
    private final ViewPager mirror;

    private TabPager2Binder(SlidingTabLayout tabLayout, ViewPager mirror) {
        this.tabLayout = tabLayout;
        this.mirror = mirror;
    }

    public static void bind(SlidingTabLayout tabLayout, final ViewPager2 viewPager, final ArrayList<String> titles) {
        ViewPager mirror = new ViewPager(tabLayout.getContext());
        mirror.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is read from the caller's titles list when asked, so it matches the
                // titles array passed to setViewPager below.
                return titles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        tabLayout.setViewPager(mirror, titles.toArray(new String[0]));
        mirror.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skips the call when the ViewPager2 already shows that page. This is the case
                // when the selection came from the ViewPager2 through onPageSelected below, so the
                // selection does not bounce between the two pagers.
                if (viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position, false);
            }
        });
        viewPager.registerOnPageChangeCallback(new TabPager2Binder(tabLayout, mirror));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Raw offsets go straight to the strip so its indicator moves with the swipe rather than
        // jumping when the page settles.
        tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Without animation, so the mirror lands on the page at once.
        mirror.setCurrentItem(position, false);
    }
}
