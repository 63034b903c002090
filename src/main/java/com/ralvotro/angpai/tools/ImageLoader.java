/*
 * Static helpers that load images into ImageView widgets through Glide, and every load first
 * passes an isViewAlive check. Strings go through toGlideModel, which wraps network URLs with a
 * referer header and passes other strings on unchanged. Most loaders share defaultRequestOptions.
 * They differ mainly in what an empty URL does: falling back to the configured default goods
 * image, showing a local drawable, clearing the view, or reaching Glide as a null model.
 */
package com.ralvotro.angpai.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;

import app.util2.AppUtils;

public abstract class ImageLoader {

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha; RESOURCE writes only the
     * decoded, transformed result to disk, not the source data.
     */
    public static final RequestOptions defaultRequestOptions = new RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * Walks ContextWrapper layers down to an Activity, which counts as alive only if it is neither
     * finishing nor destroyed; null is dead, and any other context, such as the application,
     * counts as alive. The base != context check stops a wrapper that returns itself from
     * recursing forever.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) return false;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext != context) return isContextAlive(baseContext);
        }
        return true;
    }

    /**
     * Glide refuses to start a load for a destroyed activity, so the loaders call this before
     * Glide.with.
     */
    public static boolean isViewAlive(ImageView view) {
        return view != null && isContextAlive(view.getContext());
    }

    /** 解析是URL还是本地资源 */
    public static Object toGlideModel(String url) {
        // An empty or null url yields a null model.
        if (TextUtils.isEmpty(url)) return null;
        // URLs starting with http or ftp become a GlideUrl carrying a fixed referer header;
        // anything else, such as a local path, is handed to Glide as a plain string.
        if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")))
            return new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("referer", "*.shop-sample.example")
                    .build());
        return url;
    }

    /** 加载本地图标资源 */
    public static void loadResourceImage(ImageView view, int resourceId) {
        if (!isViewAlive(view)) return;
        Glide.with(view)
                .load(resourceId).apply(defaultRequestOptions).into(view);
    }

    public static void loadGoodsImage(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        // An empty url falls back to the configured default goods image URL, and the local
        // drawable is set directly only if that is also empty.
        if (TextUtils.isEmpty(url)) url = AppUtils.getConfig().goods_default_imageurl;
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.icon_img_default);
            return;
        }

        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .placeholder(R.drawable.icon_img_default)
                .into(view);
    }

    public static void loadImageWithPlaceholders(ImageView view, String url, int placeholder, int error) {
        if (!isViewAlive(view)) return;
        // There is no second empty check; if the configured URL is empty too, toGlideModel gives
        // null, Glide treats it as a failed load, and the error drawable shows.
        if (TextUtils.isEmpty(url)) url = AppUtils.getConfig().goods_default_imageurl;
        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .placeholder(placeholder).error(error).into(view);
    }

    /** 加载圆角Banner，无url时显示默认Banner图 */
    public static void loadRoundedBanner(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.icon_default_banner_adv);
            return;
        }
        // The 15dp corner radius is converted to pixels through the application context, so it
        // follows screen density.
        int dp15 = app.util.AppUtils.pxFromDp(MyApp.instance, 15.0F);
        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .transform(new RoundedCorners(dp15))
                .placeholder(R.drawable.icon_default_banner_adv)
                .into(view);
    }

    /** 加载Banner，无url时显示默认Banner图 */
    public static void loadBanner(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.icon_default_banner_adv);
            return;
        }
        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .placeholder(R.drawable.icon_default_banner_adv)
                .into(view);
    }

    /** 加载图片，不设占位图 */
    public static void loadPlainImage(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        // An empty url is not handled here and reaches Glide as a null model.
        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .into(view);
    }

    /**
     * 以默认图作为占位图和错误图加载
     */
    public static void loadDefaultImage(ImageView view, String url) {
        loadImageWithPlaceholders(view, url, R.drawable.icon_img_default, R.drawable.icon_img_default);
    }

    /** 以原始尺寸加载Bitmap，无url时清空 */
    public static void loadBitmapImage(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        if (TextUtils.isEmpty(url)) {
            // clear cancels any pending request for the view and releases the image it showed.
            Glide.with(view).clear(view);
            return;
        }
        // Unlike the shared options, this keeps alpha with ARGB_8888, caches both source and
        // result on disk, and decodes at the image's full size rather than the view's size, which
        // costs more memory for large images.
        Glide.with(view).asBitmap()
                .load(toGlideModel(url))
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(view);
    }

    /** 加载GIF，不使用磁盘缓存 */
    public static void loadGifImage(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        // GIFs skip the disk cache entirely, so each load fetches the data again unless it is
        // still in the memory cache.
        Glide.with(view).asGif()
                .load(toGlideModel(url))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);
    }

    /** 同loadGoodsImage，但没有可用url时不做处理 */
    public static void loadGoodsImageSkipEmpty(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        if (TextUtils.isEmpty(url)) url = AppUtils.getConfig().goods_default_imageurl;
        // Same as loadGoodsImage, except that with no URL at all the view keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(url)) return;

        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .placeholder(R.drawable.icon_img_default)
                .into(view);
    }

    /** 无url时清空，url不经转换直接加载 */
    public static void loadImageOrClear(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            return;
        }

        // The raw url goes straight to Glide without toGlideModel, so http URLs here are requested
        // without the referer header.
        Glide.with(view)
                .load(url).apply(defaultRequestOptions)
                .into(view);
    }

    /** 加载商家资质图，或默认添加图 */
    public static void loadQualificationImage(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.icon_qualification_add);
            return;
        }

        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .into(view);
    }

    /**
     * 按指定尺寸加载，无url时清空
     */
    public static void loadImageWithWidth(ImageView view, String url, int width) {
        if (!isViewAlive(view)) return;
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            return;
        }
        // override with a single value sets both width and height, so a width of 750 requests a
        // 750 by 750 target.
        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .override(width)
                .into(view);
    }

    /**
     * 空状态图片，无则加载默认空状态图
     */
    public static void loadEmptyStateImage(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.icon_ctempty);
            return;
        }

        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .placeholder(R.drawable.icon_ctempty)
                .into(view);
    }

    /** 无url时清空，否则正常加载 */
    public static void loadImageOrClearPlain(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            return;
        }

        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .into(view);
    }

    /** 加载时和加载错误时都显示指定图标 */
    public static void loadImageWithErrorIcon(ImageView view, String url, int defaultIcon) {
        if (!isViewAlive(view)) return;
        // An empty url gives a null model, which Glide treats as a failed load, so defaultIcon
        // shows both while loading and on failure.
        Glide.with(view)
                .load(toGlideModel(url)).apply(defaultRequestOptions)
                .placeholder(defaultIcon)
                .error(defaultIcon)
                .into(view);
    }

    /**
     * 以750的尺寸加载
     */
    public static void loadScaledImage(ImageView view, String url) {
        // Always requests a 750 pixel square through loadImageWithWidth, and an empty url clears
        // the view.
        loadImageWithWidth(view, url, 750);
    }
}
