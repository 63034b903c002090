package com.lornelio.xbase.qk.impi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Shared state of the request layer: the OkHttp clients, the calls in flight and the time of the
 * latest request per tag.
 */
public class RequestInfo {

    private static final RequestInfo INSTANCE = new RequestInfo();

    private final OkHttpClient client;
    private final OkHttpClient upFileClient;
    private final List<Call> calls = new ArrayList<>();
    private final Map<String, Long> lastTimes = new HashMap<>();

    private RequestInfo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        // angpai.server (e.g. http://127.0.0.1:8899) sends every request to that server instead,
        // keeping path and query.
        String server = System.getProperty("angpai.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host())
                        .port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        client = builder.build();
        upFileClient = client.newBuilder().writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).build();
    }

    public static RequestInfo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public OkHttpClient getUpFileClient() {
        return upFileClient;
    }

    public synchronized void addCall(Call call) {
        calls.add(call);
    }

    public synchronized void removeCall(Call call) {
        calls.remove(call);
    }

    /**
     * Records requestTime as the latest request made under tag.
     */
    public synchronized void setLast(String tag, long requestTime) {
        lastTimes.put(tag, requestTime);
    }

    /**
     * True while no later request has been made under tag.
     */
    public synchronized boolean isLast(String tag, long requestTime) {
        Long last = lastTimes.get(tag);
        return last == null || last == requestTime;
    }
}
