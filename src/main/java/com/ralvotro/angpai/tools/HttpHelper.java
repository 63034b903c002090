/*
 * Keeps one lazily created OkHttpClient with a 30-second read timeout and sends asynchronous GET
 * requests through it. get2 hands the request tag and the caller's HttpCallback to a z0_2 response
 * object and enqueues the call, so get2 returns before any response arrives.
 */
package com.ralvotro.angpai.tools;

import android.os.Looper;

import androidx.appcompat.app.z0_2;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpHelper {

    /**
     * The client is set on a local object before it is published to the volatile field, so other
     * threads never see an instance without a client.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    HttpHelper temp = new HttpHelper();
                    OkHttpClient client = new OkHttpClient.Builder()
                            .readTimeout(30, TimeUnit.SECONDS).build();
                    temp.client = client;
                    instance = temp;
                }
            }
        }
        return instance;
    }

    public static volatile HttpHelper instance;

    public OkHttpClient client;

    // 异步 GET 请求，结果交给回调处理
    public void get2(String url, String requestTag, HttpCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        z0_2 responseCallback = new z0_2(8);
        responseCallback.d = requestTag;
        responseCallback.c = callback;
        // 仅在主线程发起请求时设置
        if (Looper.getMainLooper() == Looper.myLooper()) {
            responseCallback.b = new androidx.appcompat.app.g_2(responseCallback, 4);
        }
        // enqueue runs the call on OkHttp's dispatcher threads rather than the caller's thread.
        call.enqueue(responseCallback);
    }
}
