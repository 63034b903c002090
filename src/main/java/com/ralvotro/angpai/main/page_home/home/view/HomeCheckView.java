/*
 * Holds a switch container and its two tabs. The container starts hidden, and each tab gets its
 * own click class that receives this view. getVenueTab and getHomeTab expose the tabs, and
 * setTitle relabels the first tab.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

/**
 * Switch between the main venue (web page, tab one, code 100) and the home tabs (tab two, code
 * 101). The switch stays hidden until the recharge switch turns the venue on.
 */
public class HomeCheckView extends BaseXViewGroup {
    public View switchLayout;
    public TextView tabOne;
    public TextView tabTwo;

    public HomeCheckView(Context context) {
        super(context);
    }

    public HomeCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_check;
    }

    @Override
    public void iniView() {
        super.iniView();
        switchLayout = findViewById(R.id.x_home_check_switch);
        tabOne = findViewById(R.id.x_home_check_venue);
        tabTwo = findViewById(R.id.x_home_check_home);
        // Only the container is hidden. The tabs inside are still looked up and get their
        // listeners in initListener.
        switchLayout.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        tabOne.setOnClickListener(new HomeCheckTabOneClick(this));
        tabTwo.setOnClickListener(new HomeCheckTabTwoClick(this));
    }

    public TextView getVenueTab() {
        return tabOne;
    }

    public TextView getHomeTab() {
        return tabTwo;
    }

    /**
     * Changes the first tab's text only; the second tab keeps its layout text.
     */
    public void setTitle(String title) {
        tabOne.setText(title);
    }
}
