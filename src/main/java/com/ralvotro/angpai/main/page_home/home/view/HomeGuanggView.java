/*
 * Binds a HomeImgPart to three image slots. setData shows or hides the block, and bind loads each
 * slot's picture. bind also gives each slot a handler that carries the part and a slot index of 0,
 * 1 or 2. A missing part hides the whole block, while a missing picture blanks only its own slot.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.bean.home_bean.HomeImgPart;
import com.ralvotro.angpai.tools.ImageLoader;

/**
 * Three-picture ad block (广告): one picture on the left, two stacked on the right.
 */
public class HomeGuanggView extends BaseXViewGroup {
    public ImageView leftImage;
    public ImageView upImage;
    public ImageView downImage;

    public HomeGuanggView(Context context) {
        super(context);
    }

    public HomeGuanggView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGuanggView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_guangg;
    }

    @Override
    public void iniView() {
        super.iniView();
        leftImage = findViewById(R.id.x_home_guangg_left);
        upImage = findViewById(R.id.x_home_guangg_up);
        downImage = findViewById(R.id.x_home_guangg_down);
        setVisibility(View.GONE);
    }

    public void setData(HomeImgPart part) {
        // Visibility is set before the null check, so a null part also hides a block that showed
        // earlier data.
        setVisibility(part == null ? View.GONE : View.VISIBLE);
        if (part == null) {
            return;
        }
        bind(leftImage, part.left, new HomeGuanggImgClickHandler(this, part, 0));
        bind(upImage, part.right_up, new HomeGuanggImgClickHandler(this, part, 1));
        bind(downImage, part.right_down, new HomeGuanggImgClickHandler(this, part, 2));
    }

    private void bind(ImageView image, HomeBanner banner, View.OnClickListener listener) {
        // INVISIBLE keeps an empty slot's space, so the other pictures stay where the layout puts
        // them.
        image.setVisibility(banner == null ? View.INVISIBLE : View.VISIBLE);
        if (banner != null) {
            ImageLoader.loadRoundedBanner(image, banner.img);
            // A slot without a banner keeps any earlier listener, but an invisible view takes no
            // taps.
            image.setOnClickListener(listener);
        }
    }
}
