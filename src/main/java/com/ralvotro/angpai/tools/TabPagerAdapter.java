package com.ralvotro.angpai.tools;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * A pager adapter over a fragment list and title array that the caller supplies and the adapter
 * holds by reference, not as copies. titles needs at least as many entries as fragments, because
 * getPageTitle indexes it by page position.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;
    public final String[] titles;

    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList fragments, String[] titles) {
        super(fragmentManager);
        new ArrayList<>();
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every page may have changed, so notifyDataSetChanged
        // makes it drop and re-request each page.
        return POSITION_NONE;
    }

    /**
     * The empty body means pages that leave the pager are never detached or removed by this
     * adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
