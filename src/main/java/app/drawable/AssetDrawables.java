/*
 * Loads PNG images from the app's assets under assetDir and turns them into drawables, caching
 * them by name. loadAssetDrawable opens the asset stream, decodes it as a 240 dpi image scaled to
 * the screen's density, and returns either a nine-patch or a plain bitmap drawable.
 * getCachedDrawable holds the class lock while it checks and fills the shared drawableCache map.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.support.v4.media.session.g_2;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import log.Logger;

public abstract class AssetDrawables {
    public static final String assetDir;
    public static final HashMap drawableCache;
    public static final int minSdkLevel;

    static {
        Logger.debug("");
        assetDir = "iflytek/";
        drawableCache = new HashMap();
        new HashMap();
        minSdkLevel = 3;
    }

    public static Drawable loadAssetDrawable(Context context, String name) throws IOException {
        // The asset path is built by g_2.v from assetDir, the name and ".png"; open throws
        // IOException if no such asset exists.
        String path = g_2.v(new StringBuilder(), assetDir, name, ".png");
        InputStream stream = context.getAssets().open(path);
        TypedValue typedValue = new TypedValue();
        // Every asset is treated as 240 dpi, so on a 480 dpi screen a 100 px wide image decodes to
        // 200 px, and on a 160 dpi screen to about 67 px.
        typedValue.density = 240;
        Drawable drawable;
        // Only API level 3 and below take the createFromResourceStream branch; newer devices
        // decode by hand below.
        if (Build.VERSION.SDK_INT > minSdkLevel) {
            Resources resources = context.getResources();
            drawable = null;
            if (stream != null) {
                Rect rect = new Rect();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A fresh Options has inDensity 0, so this always fills it. A density of 0 would
                // mean the 160 dpi default, and 65535 is TypedValue.DENSITY_NONE, which leaves
                // inDensity unset; here 240 is copied in.
                if (options.inDensity == 0) {
                    int density = typedValue.density;
                    if (density == 0) {
                        options.inDensity = 160;
                    } else if (density != 65535) {
                        options.inDensity = density;
                    }
                }
                if (options.inTargetDensity == 0 && resources != null) {
                    options.inTargetDensity = resources.getDisplayMetrics().densityDpi;
                }
                // decodeStream fills rect with the nine-patch padding. A null bitmap leaves
                // drawable null, and that null is returned.
                Bitmap bitmap = BitmapFactory.decodeStream(stream, rect, options);
                if (bitmap != null) {
                    byte[] ninePatchChunk = bitmap.getNinePatchChunk();
                    // Only a valid nine-patch chunk keeps the padding rect; otherwise both are
                    // dropped and a plain BitmapDrawable is built.
                    if (ninePatchChunk == null || !NinePatch.isNinePatchChunk(ninePatchChunk)) {
                        ninePatchChunk = null;
                        rect = null;
                    }
                    drawable = ninePatchChunk != null ? new NinePatchDrawable(resources, bitmap, ninePatchChunk, rect, name) : new BitmapDrawable(resources, bitmap);
                }
            }
        } else {
            drawable = Drawable.createFromResourceStream(context.getResources(), typedValue, stream, name);
        }
        if (stream != null) {
            stream.close();
        }
        return drawable;
    }

    /**
     * Callers share one Drawable instance per name. A load that returns null is stored as null, so
     * it is retried on the next call. An IOException from opening the asset reaches the caller,
     * and nothing is cached.
     */
    public static synchronized Drawable getCachedDrawable(Context context, String name) throws IOException {
        Drawable drawable;
        synchronized (AssetDrawables.class) {
            HashMap hashMap = drawableCache;
            drawable = (Drawable) hashMap.get(name);
            if (drawable == null) {
                drawable = loadAssetDrawable(context, name);
                hashMap.put(name, drawable);
            }
        }
        return drawable;
    }
}
