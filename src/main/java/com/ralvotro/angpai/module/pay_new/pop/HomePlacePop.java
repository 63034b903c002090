/*
 * Shows an advertising image from a DrawBean in a popup whose image height follows the screen
 * width. Tapping the image goes through PopActionClickListener action 1, which opens the bean's
 * app_url and hides the popup. The close image has its own listener.
 */
package com.ralvotro.angpai.module.pay_new.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.pay_bean.DrawBean;
import com.ralvotro.angpai.tools.ImageLoader;

import toast.ToastUtils;

public class HomePlacePop extends BaseXPopup {

    public ImageView advImage, closeImage;

    public DrawBean drawBean;


    public HomePlacePop(Context context, int type, Object[] obj) {
        super(context, type, obj);
    }


    @Override
    public int getLayoutId() {
        return R.layout.pop_home_adv;
    }

    @Override
    public void iniCreateData(Object... params) {
        // params[0] must be a DrawBean, because both initView and the image click read it.
        drawBean = (DrawBean) params[0];
    }

    @Override
    public void initView() {
        super.initView();
        setAutoHide(false);
        advImage = findViewById(R.id.pop_adv_img);
        closeImage = findViewById(R.id.pop_adv_cha);
        RequestOptions myOption_low = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(getContext())
                .load(ImageLoader.toGlideModel(drawBean.app_img))
                .apply(myOption_low).into(advImage);

        try {
            int width = AppUtils.getScreenWidth(getContext());
            // Scales the screen width by 436/375 to keep that aspect ratio; a 1080-pixel width
            // gives a height of about 1255.
            int height = (int) ToastUtils.multiply(ToastUtils.divide(2, width, 375), 436);
            ViewGroup.LayoutParams params = advImage.getLayoutParams();
            params.height = height;
            advImage.setLayoutParams(params);
        } catch (IllegalAccessException e) {
            // 计算失败时保留布局中的默认高度
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        advImage.setOnClickListener(new PopActionClickListener(this, 1));
        closeImage.setOnClickListener(new androidx.appcompat.app.d(this, 17));
    }


}
