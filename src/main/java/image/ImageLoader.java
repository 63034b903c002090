package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A load of the image at url into view, posted to run later.
 */
public final class ImageLoader {
    public final ImageView view;
    public final String url;

    public ImageLoader(ImageView view, String url) {
        this.view = view;
        this.url = url;
    }

    public static void load(ImageLoader loader) {
        Glide.with(loader.view).load(loader.url).into(loader.view);
    }
}
