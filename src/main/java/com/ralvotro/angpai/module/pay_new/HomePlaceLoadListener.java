/*
 * Opens a HomePlacePop for the held DrawBean once Glide has finished loading an image, and does
 * nothing extra when the load fails. Both callbacks return false, so Glide still does its own
 * default handling of the target in either case.
 */
package com.ralvotro.angpai.module.pay_new;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralvotro.angpai.bean.pay_bean.DrawBean;
import com.ralvotro.angpai.module.pay_new.pop.HomePlacePop;

public final class HomePlaceLoadListener implements RequestListener<Drawable> {

    public final DrawCallBack owner;
    public final DrawBean drawBean;

    public HomePlaceLoadListener(DrawCallBack owner, DrawBean drawBean) {
        this.owner = owner;
        this.drawBean = drawBean;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The popup gets tag 2 and the bean as its only data entry, which HomePlacePop reads back
        // as params[0].
        new HomePlacePop(owner.activity, 2, new Object[]{drawBean}).show();
        return false;
    }
}
