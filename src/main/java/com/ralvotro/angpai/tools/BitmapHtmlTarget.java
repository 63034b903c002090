/*
 * Glide target created by HtmlImageGetter. When the bitmap arrives, it posts a DeferredTask
 * carrying this target, the bitmap, 6 and false to the getter's TextView, so that work runs on the
 * view's UI thread.
 */
package com.ralvotro.angpai.tools;

import android.graphics.Bitmap;

import app.permission.DeferredTask;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapHtmlTarget extends SimpleTarget {
    public final HtmlImageGetter getter;
    public final BitmapPlaceholderDrawable drawable;

    public BitmapHtmlTarget(HtmlImageGetter getter,
                            BitmapPlaceholderDrawable drawable) {
        super();
        this.getter = getter;
        this.drawable = drawable;
    }

    @Override
    public void onResourceReady(Object object, Transition transition) {
        Bitmap bitmap = (Bitmap) object;
        // Reading getter.textView relies on the getter's field having been set before the load
        // started.
        getter.textView.post(new DeferredTask(this, 6, bitmap, false));
    }
}
