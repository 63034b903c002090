package imageloader;

import android.content.Context;

import java.io.File;

/**
 * The loader behind the payment pages' image cache: one instance, keeping its files in a folder
 * named after the cache inside the app's cache folder.
 */
public final class ImageLoader {
    public static ImageLoader instance;

    public final File cacheDir;

    public ImageLoader(Context context, String cacheName) {
        cacheDir = new File(context.getCacheDir(), cacheName);
        cacheDir.mkdirs();
    }
}
