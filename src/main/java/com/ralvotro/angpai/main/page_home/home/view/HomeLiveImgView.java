/*
 * Home-page block showing a background image and a content image from a HomeMyLiveBean, plus a
 * "more" row whose click goes to HomeViewClickHandler with code 6. The view is hidden in both
 * iniCreate and iniView. It becomes visible only when setData gets a bean with a nonzero
 * liveSwith.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.home_bean.HomeMyLiveBean;
import com.ralvotro.angpai.tools.ImageLoader;

/**
 * 直播
 */
public class HomeLiveImgView extends BaseXViewGroup {
    public HomeLiveImgView(Context context) {
        super(context);
    }


    public HomeLiveImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLiveImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_liveimg;
    }

    public ImageView backgroundImage;
    public ImageView contentImage;
    public LinearLayout moreLayout;

    @Override
    public final void iniCreate(Context context) {
        // Hidden from creation so that no empty block shows before data arrives.
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();
        backgroundImage = (ImageView) findViewById(R.id.view_timg_bg);
        contentImage = (ImageView) findViewById(R.id.view_timg_ct);
        moreLayout = (LinearLayout) findViewById(R.id.view_timg_go);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        moreLayout.setOnClickListener(new HomeViewClickHandler(this, 6));
    }


    public void setData(HomeMyLiveBean data) {
        // A null bean or a liveSwith of 0 hides the block and leaves the images untouched; any
        // other value, for example 1, shows it and loads both URLs.
        if (data==null ||data.liveSwith==0){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            ImageLoader.loadGoodsImage(backgroundImage, data.liveBackgrand);
            ImageLoader.loadGoodsImage(contentImage, data.liveContent);
        }
    }
}
