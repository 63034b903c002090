/*
 * Shows one optional banner as a rounded image. The view starts hidden, and setData stores the
 * banner and shows the view only when a banner is given. A tap goes to HomeViewClickHandler, which
 * receives this view and so can reach the stored banner field.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.tools.ImageLoader;

/**
 * One banner image of the home page; a tap opens the banner's target.
 */
public class HomeAboutView extends BaseXViewGroup {
    public HomeBanner banner;
    public ImageView imageView;

    public HomeAboutView(Context context) {
        super(context);
    }

    public HomeAboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAboutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_about;
    }

    @Override
    public void iniView() {
        super.iniView();
        imageView = findViewById(R.id.x_home_about_img);
        imageView.setOnClickListener(new HomeViewClickHandler(this, 0));
        // Hidden from the start, so nothing shows until setData gets a banner.
        setVisibility(View.GONE);
    }

    public void setData(HomeBanner banner) {
        // Stored even when null, so the field always matches what is on screen.
        this.banner = banner;
        setVisibility(banner == null ? View.GONE : View.VISIBLE);
        if (banner != null) {
            ImageLoader.loadRoundedBanner(imageView, banner.img);
        }
    }
}
