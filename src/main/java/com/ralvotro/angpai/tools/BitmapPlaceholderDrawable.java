/*
 * BitmapDrawable that draws its public bitmap field at the origin with its own paint and draws
 * nothing while that field is null, so it can be handed out empty and given a bitmap later.
 */
package com.ralvotro.angpai.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapPlaceholderDrawable extends BitmapDrawable {
    public Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }
}
