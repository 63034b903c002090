/*
 * Full-screen preview of one image. onCreateUI reads the url intent extra, loads it through Glide
 * with ImageLoader's default options into a zoomable PhotoView, and sets the title. The back
 * button closes the screen.
 */
package com.ralvotro.angpai.ui.activits;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;
import com.ralvotro.angpai.tools.ImageLoader;

public class PicturePreviewActivity extends BaseActivity {
    public static final int defaultCode = 0;
    @BindView(R.id.tv_title_center) TextView tvTitleCenter;
    @BindView(R.id.photo_view) PhotoView photoView;

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_picture);
        ButterKnife.bind(this);
        // getStringExtra returns null when the starter put no url extra.
        url = getIntent().getStringExtra("url");
        // The null check below guards this lookup before Glide targets the view.
        photoView = (PhotoView) findViewById(R.id.photo_view);
        // The load is skipped when ImageLoader.isContextAlive rejects this context. Placeholder and error
        // both use icon_img_default, so a null or broken url shows the default icon.
        if (ImageLoader.isContextAlive(this) && photoView != null) {
            // Glide.with given this activity as a Context ties the request to the activity's
            // lifecycle.
            Glide.with((Context) this).load(ImageLoader.toGlideModel(url)).apply(ImageLoader.defaultRequestOptions)
                    .placeholder(R.drawable.icon_img_default).error(R.drawable.icon_img_default).into(photoView);
        }
        tvTitleCenter.setText("浏览");
    }


    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
        }
    }

    /**
     * Image address taken from the url intent extra in onCreateUI.
     */
    public String url;
}
