/*
 * Shows a full-screen advertisement popup for one HomeItem. The popup is not hidden automatically
 * and shows an overlay mask. iniCreateData stores the item, and initView then loads its image with
 * Glide and sets the image height from the screen width. initView reads item, so iniCreateData
 * must have run before it.
 */
package com.ralvotro.angpai.main.page_home.home.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.d;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.tools.ImageLoader;

import app.click2.ViewClickAction;

import toast.ToastUtils;

/**
 * 广告弹窗
 * */
public class HomeAdvertisementPop extends BaseXPopup {

    public HomeItem item;
    public ImageView adImage,closeImage;

    @Override
    public void iniCreateData(Object... obj) {
        // The first creation argument must be a HomeItem. An empty array throws
        // ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
        item = (HomeItem) obj[0];
    }

    @Override
    public void initListener() {
        super.initListener();

        adImage.setOnClickListener(new ViewClickAction(this, 13));
        closeImage.setOnClickListener(new d(this, 25));
    }

    @Override
    public void initView() {
        super.initView();
        setAutoHide(false);
        setOverlayMask(true);
        adImage = (ImageView) findViewById(R.id.pop_adv_img);
        closeImage = (ImageView) findViewById(R.id.pop_adv_cha);

        // 使用图片加载器把图片显示出来
        Glide.with(getContext())
                .load(ImageLoader.toGlideModel(item.img))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(adImage);

        // The screen width is divided by 375 and multiplied by 436, then truncated to int. For
        // example, a width of 1080 gives 2.88 × 436 = 1255.68, so the height is 1255. If the
        // helpers throw IllegalAccessException, the image keeps its layout height.
        try {
            //计算图片的高度
            double computeHeight =
                    ToastUtils.multiply(
                            ToastUtils.divide(2, AppUtils.getScreenWidth(getContext()), 375.0),
                            436.0);
            //设置图片的高度
            ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
            layoutParams.height = (int) computeHeight;
            adImage.setLayoutParams(layoutParams);

        } catch (IllegalAccessException e) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_home_adv;
    }

    public HomeAdvertisementPop(Context context, int i, Object[] os) {
        super(context, i, os);
    }
}
