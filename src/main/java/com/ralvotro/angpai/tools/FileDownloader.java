/*
 * Streams a url to a file with OkHttp on a new thread for each call and posts the start, progress,
 * finish and error callbacks to the main looper. The single shared instance holds one OkHttpClient
 * and one main-thread Handler. onStart is posted before the thread starts, and onFinish or onError
 * follows it.
 */
package com.ralvotro.angpai.tools;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a url to a file on a background thread; the callback runs on the main thread.
 */
public final class FileDownloader {
    private static FileDownloader instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public void get2(String url, String path, HttpCallback callback) {
        handler.post(callback::onStart);
        new Thread(() -> {
            File file = new File(path);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status or a missing body is turned into an IOException, so it reaches
                // the same catch that deletes the file and posts onError.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                file.getParentFile().mkdirs();
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // contentLength is -1 when the size is unknown, and then no progress is
                        // posted. Otherwise the percent is an integer, for example 4096 of 16384
                        // bytes gives 25.
                        if (total > 0) {
                            int position = (int) (done * 100 / total);
                            handler.post(() -> callback.onProgress2(position, 100));
                        }
                    }
                }
                // This is posted after the inner try has closed the output stream, so the file is
                // complete by the time onFinish runs.
                handler.post(callback::onFinish);
            } catch (Exception e) {
                file.delete();
                handler.post(callback::onError);
            }
        }).start();
    }
}
