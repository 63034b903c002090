/*
 * Feeds ViewPager2 from a caller-supplied list: the item count is the list size, and each page's
 * fragment is the element at that position cast to Fragment. The list is stored by reference, so
 * later changes to it are seen by the adapter.
 */
package com.ralvotro.angpai.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final ArrayList fragments;

    public FragmentListAdapter(FragmentActivity act, ArrayList list) {
        super(act);
        this.fragments = list;
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
