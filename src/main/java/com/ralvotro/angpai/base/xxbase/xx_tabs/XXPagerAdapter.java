/*
 * Serves a fixed list of fragments to a ViewPager, with the title at the same index as each tab
 * label. The number of pages comes from the fragment list, so titles must hold at least as many
 * entries as fragments.
 */
package com.ralvotro.angpai.base.xxbase.xx_tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles.
 */
public class XXPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public XXPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // With this behavior only the page on screen is resumed; the other pages are held no
        // further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Both lists are kept as given, so a change made to them later shows up on the next query.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
