/*
 * Shows a floating ad image that starts hidden. setImg stores the banner and loads its picture.
 * The close button and the image share one handler class, told apart by 0 and 1. setImg leaves
 * visibility alone, so loading an image does not by itself show the view.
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
 * Floating ad at the right of the home page (position indexPopupRight), with a close button.
 */
public class HomeDfcView extends BaseXViewGroup {
    public HomeBanner banner;
    public ImageView imageView;

    public HomeDfcView(Context context) {
        super(context);
    }

    public HomeDfcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDfcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_dfc;
    }

    @Override
    public void iniView() {
        super.iniView();
        imageView = findViewById(R.id.x_home_dfc_img);
        setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.x_home_dfc_close).setOnClickListener(new HomeDfcClickHandler(this, 0));
        imageView.setOnClickListener(new HomeDfcClickHandler(this, 1));
    }

    public void setImg(HomeBanner banner) {
        // Stored before loading, so a handler holding this view reads the banner that is on
        // screen. The banner must not be null, because its img is read right away.
        this.banner = banner;
        ImageLoader.loadPlainImage(imageView, banner.img);
    }
}
