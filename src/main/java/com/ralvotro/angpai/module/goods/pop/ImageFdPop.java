/*
 * Previews images inside a popup. iniCreateData collects URLs from params[0], which may be one
 * String or a List, and initView picks a layout from the count. One URL goes to a zoomable
 * PhotoView, while several go into a scrolling list of plain ImageViews. Each image and the back
 * area get an ImageFdHideClickListener.
 */
package com.ralvotro.angpai.module.goods.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.delegate.TypedDelegate;
import app.goods.ImageFdHideClickListener;

import com.luck.picture.lib.photoview.PhotoView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览图片
 *
 */
public class ImageFdPop extends BaseXPopup {

	public ArrayList<String> imageUrls;

	public PhotoView photoView;

	public LinearLayout backLayout;

	public LinearLayout listLayout;

    public View scrollView;

	@Override
	public void iniCreateData(Object... params) {
		super.iniCreateData(params);
		imageUrls = new ArrayList<>();
		// Any other type, or no params at all, leaves the list empty, so initView takes neither
		// branch and only wires the back area.
		if (params != null && params.length > 0) {
			if (params[0] instanceof String) {
				imageUrls.add((String) params[0]);
			} else if (params[0] instanceof List){
				// The raw List is added unchecked, so a non-String element only fails later, when
				// the loop in initView reads it.
				imageUrls.addAll((List) params[0]);
			}
		}
		setOverlayMask(true);
	}

	@Override
	public void initView() {
		super.initView();
		backLayout = findViewById(R.id.fd_back);
        photoView = findViewById(R.id.fd_img);
        scrollView = findViewById(R.id.fd_scroll);
        listLayout = findViewById(R.id.fd_list_lyout);

		// For example, params {"a.jpg"} gives size 1 and the single-photo branch, while a two-URL
		// list gives size 2 and the list branch.
		if (imageUrls!=null&&imageUrls.size() == 1){
		    photoView.setVisibility(View.VISIBLE);
		    scrollView.setVisibility(View.GONE);
			ImageLoader.loadBitmapImage(photoView, imageUrls.get(0));
			photoView.setOnPhotoTapListener(new TypedDelegate(this, 9));
		}else if (imageUrls!=null&&imageUrls.size()>1){
            photoView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Clearing first keeps the list from holding duplicates if initView runs more than
            // once.
            listLayout.removeAllViews();
		    for (String url : imageUrls) {
                ImageView imageView=new ImageView(getContext());
                LinearLayout.LayoutParams lpImage = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(lpImage);
                // With adjustViewBounds and a wrap_content height, each image's height follows its
                // aspect ratio at full width.
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                listLayout.addView(imageView);
                ImageLoader.loadBitmapImage(imageView,url);
                imageView.setOnClickListener(new ImageFdHideClickListener(this,0));
            }

        }
		backLayout.setOnClickListener(new ImageFdHideClickListener(this,1));
	}

	@Override
	public int getLayoutId() {
		return R.layout.pop_image_fd;
	}

	public ImageFdPop(Context context, int type, Object[] params) {
		super(context, type, params);
	}
}
