/*
 * Supplies drawables for Html image tags. Each call returns an empty BitmapPlaceholderDrawable at
 * once and starts a Glide bitmap load whose BitmapHtmlTarget receives this getter and that
 * drawable. textView must be set first, since it supplies the Glide context.
 */
package com.ralvotro.angpai.tools;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public final class HtmlImageGetter implements Html.ImageGetter {

    public TextView textView;

    @Override
    public Drawable getDrawable(String name) {
        BitmapPlaceholderDrawable drawable = new BitmapPlaceholderDrawable();
        Glide.with(textView.getContext()).asBitmap()
                .load(ImageLoader.toGlideModel(name))
                .into(new BitmapHtmlTarget(HtmlImageGetter.this, drawable));
        return drawable;
    }
}
