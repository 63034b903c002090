/*
 * Static helpers that save or share bitmaps, share a web page to WeChat, and download files
 * through FileDownloader. Bitmap and file sharing both go through share, which opens an
 * ACTION_SEND chooser with read access to a content uri. Each download shows a LoadingView, stores
 * it in loadingView, and writes into a cache subfolder under a name taken from the url.
 */
package com.ralvotro.angpai.tools;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.ralvotro.angpai.base.loading.LoadingView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import toast.ToastUtils;

/**
 * 分享与下载: 图片存相册/分享, 网页分享到微信, 文件下载后分享。
 */
public final class ShareHelper {
    /** 下载时显示的加载框, 下载回调里关闭 */
    public static LoadingView loadingView;

    private ShareHelper() {
    }

    public static void saveBitmapToAlbum(Context context, Bitmap bitmap) {
        // insertImage returns the new entry's uri string, or null when it fails. A null bitmap
        // skips the call and reports failure.
        String url = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), "");
        ToastUtils.show(url != null ? "保存成功" : "保存失败");
    }

    public static void shareBitmap(Context context, Bitmap bitmap) {
        String url = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), "");
        if (url == null) {
            ToastUtils.show("分享失败");
            return;
        }
        // The image is shared through the media store entry just inserted, and that entry stays in
        // place afterwards.
        share(context, Uri.parse(url), "image/*");
    }

    public static void shareWebpageToWeChat(Context context, String url, String title, String description, Bitmap thumb) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            // The thumbnail is scaled to exactly 120×120, so a thumb that is not square gets
            // stretched.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix makes each request's transaction id differ from the ones before it.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** 下载图片并存入相册 */
    public static void downloadImage(Activity activity, String url) {
        // The PaymentHelper instance carries the activity, the target path and the dialog, and it
        // serves as the download callback.
        PaymentHelper callback = new PaymentHelper();
        callback.activity = activity;
        callback.filePath = new File(activity.getCacheDir(), "images/" + fileName(url)).getPath();
        // The static field is overwritten on every download, so it refers only to the latest
        // dialog.
        loadingView = new LoadingView(activity);
        callback.loadingView = loadingView;
        loadingView.show();
        FileDownloader.getInstance().get2(url, callback.filePath, callback);
    }

    /** 下载文件(如发票)后分享 */
    public static void downloadFile(Activity activity, String url) {
        // Files with the same last path segment overwrite each other in this folder.
        String path = new File(activity.getCacheDir(), "download/" + fileName(url)).getPath();
        final LoadingView dialog = new LoadingView(activity);
        loadingView = dialog;
        dialog.show();
        FileDownloader.getInstance().get2(url, path, new HttpCallback() {
            // This runs on the main thread, so the dialog and the chooser can be used directly.
            @Override
            public void onFinish() {
                dialog.hide();
                shareFile(activity, path);
            }

            @Override
            public void onError() {
                dialog.hide();
                ToastUtils.show("下载失败");
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress2(int position, int total) {
            }
        });
    }

    public static void shareFile(Activity activity, String path) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mime == null) {
            mime = "application/octet-stream";
        }
        // The authority must match a FileProvider declared for this package, and the file must sit
        // in one of its configured paths; otherwise this call throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        // 通过媒体库公开文件, 其它应用才能读取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Downloads.MIME_TYPE, mime);
            // From Android 10 on, the FileProvider uri is replaced by a new Downloads entry that
            // holds a copy of the file, so each share adds another entry.
            uri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            try (InputStream in = new FileInputStream(file); OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // Any failure while copying shows a toast and returns before the chooser opens.
                ToastUtils.show("分享失败");
                return;
            }
        }
        share(activity, uri, mime);
    }

    private static void share(Context context, Uri uri, String mime) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content uri for this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        // Starting an activity from a context that is not an Activity needs NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // Query strings are not part of the last segment, so "/files/invoice.pdf?x=1" gives
        // "invoice.pdf". A url with no path segment falls back to the current time in
        // milliseconds.
        return name == null || name.isEmpty() ? String.valueOf(System.currentTimeMillis()) : name;
    }
}
