// Stands in for XUpdate's UpdateManager: downloads an APK into the cache folder over OkHttp (OkGo's
// client, so angpai.server applies) and reports the steps to the listener on the main thread.
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateManager {
    private final Context context;
    private final String apkCacheDir;
    private final Handler main = new Handler(Looper.getMainLooper());

    UpdateManager(Builder builder) {
        this.context = builder.context;
        this.apkCacheDir = builder.apkCacheDir;
    }

    /**
     * Only a direct download is offered here, with no update check; XUpdate's UpdateManager also
     * has update(), which queries an update URL before anything is downloaded.
     */
    public void download(String downloadUrl, OnFileDownloadListener listener) {
        main.post(listener::onStart);
        Request request = new Request.Builder().url(downloadUrl).build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
                    File file = new File(apkCacheDir, name.isEmpty() ? "update.apk" : name);
                    long total = body.contentLength();
                    long done = 0;
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            float progress = total > 0 ? done * 100f / total : 0f;
                            if ((int) progress != shown) {
                                shown = (int) progress;
                                main.post(() -> listener.onProgress(progress, total));
                            }
                        }
                    }
                    main.post(() -> {
                        if (listener.onCompleted(file)) _XUpdate.startInstallApk(context, file);
                    });
                } catch (IOException e) {
                    main.post(() -> listener.onError(e));
                }
            }
        });
    }

    /**
     * Only the APK cache folder can be set on this Builder; XUpdate's Builder also takes an update
     * URL, request parameters and other options.
     */
    public static class Builder {
        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
