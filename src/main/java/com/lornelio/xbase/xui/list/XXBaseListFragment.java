/*
 * Uses an XXBaseListView as its content, creating it on the first onCreateView and returning the
 * same instance on later calls. The setters forward to that view, so they work only after
 * onCreateView has run.
 */
package com.lornelio.xbase.xui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lornelio.xbase.xui.load.DefaultLoad;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A fragment showing an XXBaseListView; subclasses adjust it in onInitBaseComplete.
 */
public abstract class XXBaseListFragment extends Fragment {

    public SmartRefreshLayout refreshLayout;
    private XXBaseListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (listView == null) {
            // The anonymous subclass reads the footer layout from this fragment, so overriding
            // getItemFooterLayoutId in the fragment takes effect.
            listView = new XXBaseListView(getContext()) {
                @Override
                public int getItemFooterLayoutId() {
                    return XXBaseListFragment.this.getItemFooterLayoutId();
                }
            };
            refreshLayout = listView.refreshLayout;
            // Runs once, after refreshLayout has been set, so overrides can use it.
            onInitBaseComplete();
        }
        return listView;
    }

    public void onInitBaseComplete() {
        // The list view already ran its own onInitBaseComplete while it was being constructed;
        // this runs it a second time.
        listView.onInitBaseComplete();
    }

    /**
     * The layout of the page footer; 0 for none.
     */
    public int getItemFooterLayoutId() {
        return 0;
    }

    public void setDataBackgroundColor(int color) {
        listView.setDataBackgroundColor(color);
    }

    public void setLoad(DefaultLoad load) {
        listView.setLoad(load);
    }

    public void setHasFooter(boolean hasFooter) {
        listView.setHasFooter(hasFooter);
    }
}
