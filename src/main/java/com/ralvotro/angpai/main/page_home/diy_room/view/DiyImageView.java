/*
 * Banner image shown above the DIY list: it starts hidden and becomes visible only when setData
 * receives a non-empty URL.
 */
package com.ralvotro.angpai.main.page_home.diy_room.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.tools.ImageLoader;

public class DiyImageView extends BaseXViewGroup {

    public ImageView imageView;

    public DiyImageView(Context context) {
        super(context);
    }

    public DiyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_diy_img;
    }

    @Override
    public final void iniView() {
        super.iniView();
        imageView = findViewById(R.id.diy_timg);
        // Hidden from creation so that no empty frame shows before the first page's appBanner
        // arrives.
        setVisibility(GONE);
    }

    public void setData(String url){
        // A null or empty URL hides the banner, so a refreshed result without a banner removes one
        // that was shown before.
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
        }else{
            ImageLoader.loadScaledImage(imageView, url);
            setVisibility(VISIBLE);
        }
    }
}
