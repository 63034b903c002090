package imagecache;

import imageloader.ImageLoader;

/**
 * The shared image cache: one instance, built on first use around the shared image loader.
 */
public final class FuPayAlipayCallback {
    public static FuPayAlipayCallback instance;
    public static ImageLoader imageLoader;
    public final int kind;

    public FuPayAlipayCallback(int kind) {
        this.kind = kind;
    }
}
