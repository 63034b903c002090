// Stands in for OkGo: its get/post request builders, run over OkHttp. When the system property
// angpai.server is set (e.g. http://127.0.0.1:8899), every request goes to that scheme, host and
// port, with its path and query kept.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class OkGo {
    private static OkHttpClient client;

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                okhttp3.Request request = chain.request();
                String server = System.getProperty("angpai.server");
                HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
                if (target == null) return chain.proceed(request);
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }).build();
        }
        return client;
    }
}
