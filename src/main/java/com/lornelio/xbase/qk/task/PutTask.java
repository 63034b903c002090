/*
 * Sends an HTTP PUT with a body assembled from the model, sharing the body-building rules used for
 * POST, and reports the outcome through BaseTask's callbacks. run applies the tag debounce first:
 * it waits, then exits quietly if a newer request with the same tag exists. Next it picks a
 * multipart, JSON or form body through getRequestBody, adds the headers and chooses the upload
 * client when files are attached. It registers the call in requestInfo before enqueueing it. Each
 * callback unregisters the call and then reports a cancel, a failure or the response text.
 */
package com.lornelio.xbase.qk.task;

import com.alibaba.fastjson.JSON;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.qk.impi.RequestInfo;
import com.lornelio.xbase.qk.model.CommonModel;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PutTask extends BaseTask {

    private CommonModel commonModel;
    private RequestInfo requestInfo;

    public PutTask(CommonModel commonModel, RequestBack back, RequestInfo requestInfo) {
        super(commonModel, back, requestInfo);
        this.requestInfo = requestInfo;
        this.commonModel = commonModel;
    }

    /**
     * Any attached file switches both the body to multipart and run to the upload client.
     */
    private boolean hasFile() {
        return commonModel.getParameter_file().size() > 0;
    }

    /**
     * Returns true for Strings and for classes whose static TYPE field holds a primitive class,
     * such as Boolean and boolean.class. For plain objects, null or classes without TYPE, the
     * reflective lookup throws, the exception is swallowed, and false is returned.
     */
    private boolean isPrimitive(Object value) {
        boolean isPrimitive = false;
        try {
            Class<?> clazz = ((Class) value.getClass().getField("TYPE").get(null));
            if (clazz.isPrimitive()) {
                isPrimitive = true;
            }
        } catch (Exception e) {
        }
        if (isPrimitive) {
            return true;
        }
        if (value instanceof String) {
            return true;
        }
        return false;
    }

    /**
     * Builds a URL-encoded form from the string form of every value; a null value becomes the text
     * null.
     */
    public FormBody getFormBody() {
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : commonModel.getParameter_obj().entrySet()) {
            if (entry != null) {
                formBuilder.add(entry.getKey(), entry.getValue() + "");
            }
        }
        return formBuilder.build();
    }

    /**
     * Content, when present, replaces the parameter map as the whole JSON payload; otherwise a map
     * such as {id=5, name=x} is sent as {"id":5,"name":"x"}.
     */
    public RequestBody getJsonBody() {
        String jsonStr = "";
        if (commonModel.getContent() != null) {
            jsonStr = JSON.toJSONString(commonModel.getContent());
        } else {
            jsonStr = JSON.toJSONString(commonModel.getParameter_obj());
        }
        return RequestBody.create(MediaType.parse("application/json"), jsonStr);
    }

    /**
     * Simple parameters are added as text fields, complex ones as JSON parts, and each file as a
     * part carrying its own name.
     */
    public MultipartBody getMultipartBody() {
        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
        formBuilder.setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : commonModel.getParameter_obj().entrySet()) {
            if (entry != null) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (isPrimitive(value)) {
                    formBuilder.addFormDataPart(key, value + "");
                } else {
                    // The fixed part file name jsondata, together with the application/json type,
                    // marks the serialized object.
                    formBuilder.addFormDataPart(key, "jsondata",
                            RequestBody.create(MediaType.parse("application/json"),
                                    JSON.toJSONString(value)));
                }
            }
        }
        for (Map.Entry<String, File> entry : commonModel.getParameter_file().entrySet()) {
            if (entry != null) {
                String key = entry.getKey();
                File value = entry.getValue();
                formBuilder.addFormDataPart(key, value.getName(),
                        RequestBody.create(MediaType.parse("file/*"), value));
            }
        }
        return formBuilder.build();
    }

    /**
     * The checks run in a fixed order: files first, then the json content type, then the form body
     * as the default. For example, a model with one file and ContentType.json still produces a
     * multipart body.
     */
    public RequestBody getRequestBody() {
        if (hasFile()) {
            //多类型数据请求
            return getMultipartBody();
        }
        if (commonModel.getContentType() == CommonModel.ContentType.json) {
            //json数据请求
            return getJsonBody();
        } else {
            //表单请求
            return getFormBody();
        }
    }

    @Override
    public void run() {
        // The debounce applies only to non-empty tags. An interrupted sleep is ignored, and a
        // stale request returns before any callback is made.
        if (commonModel.getTag() != null && !"".equals(commonModel.getTag())) {
            try {
                Thread.sleep(commonModel.getWaitTime());
            } catch (InterruptedException e) {
            }
            if (!requestInfo.isLast(commonModel.getTag(), commonModel.getRequestTime())) {
                //时间记录发现有新请求，取消本次请求
                return;
            }
        }

        // put() fixes the method and attaches the body chosen by getRequestBody; a null tagId
        // becomes an empty-string tag.
        Request.Builder builder = new Request.Builder().url(commonModel.getUrl())
                .put(getRequestBody())
                .tag(commonModel.getTagId() != null ? commonModel.getTagId() : "");
        //加header
        for (Map.Entry<String, String> entry :
                commonModel.getHeaders().entrySet()) {
            if (entry != null) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();
        // hasFile is evaluated again here, and it gives the same answer getRequestBody used, so
        // multipart bodies always travel on the upload client.
        Call call = hasFile() ? requestInfo.getUpFileClient().newCall(request) :
                requestInfo.getClient().newCall(request);
        //call加入管理队列
        requestInfo.addCall(call);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                requestInfo.removeCall(call);
                // A cancelled call arrives in onFailure, so it is told apart from a real network
                // error here.
                if (call.isCanceled()) {
                    setBackCancel();
                } else {
                    setBackFail(ERR.ERR_NET);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                requestInfo.removeCall(call);
                String result = "";
                try {
                    // The body is read completely, and the status code is only logged, so error
                    // responses still reach setResultData; a read failure returns after reporting
                    // ERR_NET.
                    result = response.body().string();
                } catch (IOException e) {
                    setBackFail(ERR.ERR_NET);
                    return;
                }
                printLog("PUT", response.code(), result);

                setResultData(result);
            }
        });
    }
}
