/*
 * Collects one request's method, body type, url, parameters, files and headers through setters.
 * submit then stamps the time, records it under the tag in the shared RequestInfo, adds the login
 * token header and starts a task chosen by the method. The task receives this object and reads it
 * back through the getters on its own thread. Parameters, files and headers keep the order they
 * were put in.
 */
package com.lornelio.xbase.qk.model;

import android.text.TextUtils;

import com.lornelio.xbase.qk.impi.NetApi;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.qk.impi.RequestInfo;
import com.lornelio.xbase.qk.task.BaseTask;
import com.lornelio.xbase.qk.task.DeleteTask;
import com.lornelio.xbase.qk.task.GetTask;
import com.lornelio.xbase.qk.task.PostTask;
import com.lornelio.xbase.qk.task.PutTask;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util2.AppUtils;

/**
 * The request description the api builders fill: method, url, parameters and headers.
 */
public class CommonModel implements NetApi {

    public enum Method {
        GET, POST, PUT, DELETE
    }

    public enum ContentType {
        form, json
    }

    /**
     * Defaults are GET with form encoding unless set otherwise.
     */
    private Method method = Method.GET;
    private ContentType contentType = ContentType.form;
    private String url;
    private Object content;
    private String tag;
    /**
     * Both are milliseconds; requestTime is the wall-clock time of the latest submit.
     */
    private long waitTime;
    private long requestTime;
    private final Map<String, Object> parameter_obj = new LinkedHashMap<>();
    private final Map<String, File> parameter_file = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * Files go into the multipart part, any other value into the parameters.
     */
    public void put(String key, Object value) {
        // A null value is not a File, so it lands in parameter_obj as a null entry.
        if (value instanceof File) {
            parameter_file.put(key, (File) value);
        } else {
            parameter_obj.put(key, value);
        }
    }

    /**
     * Requests under one tag wait waitTime ms, and only the latest of them is sent.
     */
    public void setTag(String tag, long waitTime) {
        this.tag = tag;
        this.waitTime = waitTime;
    }

    @Override
    public <T> void submit(RequestBack<T> back) {
        // Stamped before setLast so RequestInfo.isLast can later compare this exact value. For
        // example, submits under "list" at 1000 and then 1200 leave isLast("list", 1000) false and
        // isLast("list", 1200) true.
        requestTime = System.currentTimeMillis();
        RequestInfo info = RequestInfo.getInstance();
        // Untagged requests record nothing in RequestInfo.
        if (!TextUtils.isEmpty(tag)) {
            info.setLast(tag, requestTime);
        }
        String token = AppUtils.Companion.getToken();
        // The header is put only when a token exists. Because headers lives on this object, a
        // token put by an earlier submit stays in place if the token is empty later.
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        // Runs on the calling thread before the worker thread is started, so it comes before any
        // reply callback.
        back.onStart();
        BaseTask task;
        switch (method) {
            case POST:
                task = new PostTask(this, back, info);
                break;
            case PUT:
                task = new PutTask(this, back, info);
                break;
            case DELETE:
                task = new DeleteTask(this, back, info);
                break;
            // The default branch also covers GET.
            default:
                task = new GetTask(this, back, info);
                break;
        }
        // A new plain thread per request; no handle to it is kept here.
        new Thread(task).start();
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getContent() {
        return content;
    }

    /**
     * A json request sends this object as its whole body instead of the parameters.
     */
    public void setContent(Object content) {
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The tag also marks the OkHttp request.
     */
    public String getTagId() {
        // Returns the same value as getTag.
        return tag;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public Map<String, Object> getParameter_obj() {
        return parameter_obj;
    }

    public Map<String, File> getParameter_file() {
        return parameter_file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
