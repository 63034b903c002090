/*
 * Performs an HTTP GET in which every parameter is encoded into the URL, then hands the response
 * text to the inherited result handling. run first applies an optional tag-based delay-and-discard
 * check. It then calls handleURL, which rejects files and complex values and appends the encoded
 * pairs to the model's URL. Finally it builds the request with the model's headers, tracks the
 * call in requestInfo and enqueues it. The callbacks remove the call from tracking before
 * reporting a cancel, a network failure, or the logged result.
 */
package com.lornelio.xbase.qk.task;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.qk.impi.RequestInfo;
import com.lornelio.xbase.qk.model.CommonModel;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class GetTask extends BaseTask {

    private CommonModel commonModel;
    private RequestInfo requestInfo;

    public GetTask(CommonModel commonModel,RequestBack back,RequestInfo requestInfo){
        super(commonModel,back,requestInfo);
        this.commonModel=commonModel;
        this.requestInfo=requestInfo;
    }

    /**
     * True if any file is attached or any value is not a String or boxed primitive; handleURL then
     * refuses the request.
     */
    private boolean hasObj(){
        if(commonModel.getParameter_file().size()>0){
            return true;
        }
        for (Map.Entry<String,Object> entry : commonModel.getParameter_obj().entrySet()) {
            if(entry!=null){
                if(!isPrimitive(entry.getValue())){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * A boxed primitive is recognised through its static TYPE field, which for Long is long.class.
     * When getField fails, or the value is null, the caught exception leaves the flag false, so
     * only a String can still pass.
     */
    private boolean isPrimitive(Object value){
        boolean isPrimitive=false;
        try {
            Class<?> clazz=((Class)value.getClass().getField("TYPE").get(null));
            if(clazz.isPrimitive()){
                isPrimitive=true;
            }
        } catch (Exception e) {
        }
        if(isPrimitive){
            return true;
        }
        if(value instanceof String){
            return true;
        }
        return false;
    }
    public void handleURL(){
        if(commonModel.getParameter_file().size()>0||hasObj()){
            throw new RuntimeException("传输含有对象或文件不能使用Method.GET");
        }
        if(commonModel.getParameter_obj().size()>0){
            StringBuilder builder=new StringBuilder(commonModel.getUrl());
            // The separator step depends on how the URL ends: no ? gets ?, while an ending of ? or
            // & gets nothing.
            if(!builder.toString().contains("?")){
                builder.append("?");
            }else if(!builder.toString().endsWith("?")&&!builder.toString().endsWith("&")){
                //url已带参数，追加分隔符
                builder.append("&");
            }
            for (Map.Entry<String, Object> entry:
                    commonModel.getParameter_obj().entrySet()) {
                if(entry!=null){
                    String key=entry.getKey();
                    Object value=entry.getValue();
                    builder.append(URLEncoder.encode(key));
                    builder.append("=");
                    builder.append(URLEncoder.encode(value+""));
                    builder.append("&");
                }
            }
            // Removes the & left after the last pair.
            commonModel.setUrl(builder.substring(0,builder.length()-1));
        }
    }
    @Override
    public void run() {
        // An empty or null tag skips the debounce entirely. Otherwise, after the wait, a newer
        // request with the same tag makes this run return silently, with no callback.
        if(commonModel.getTag()!=null&&!"".equals(commonModel.getTag())){
            try {
                //用于延迟执行任务，实现防止短时间内的多次请求
                Thread.sleep(commonModel.getWaitTime());
            } catch (InterruptedException e) {
            }
            if(!requestInfo.isLast(commonModel.getTag(),commonModel.getRequestTime())){
                //时间记录发现有新请求，取消本次请求
                return;
            }
        }
        //处理url,处理get请求
        handleURL();

        // No method is set, so the builder's default GET is used; a null tagId is replaced by an
        // empty string.
        Request.Builder builder=new Request.Builder().url(commonModel.getUrl())
                .tag(commonModel.getTagId()!=null?commonModel.getTagId():"");
        //加header
        for (Map.Entry<String,String> entry:
                commonModel.getHeaders().entrySet()) {
            if(entry!=null){
                builder.addHeader(entry.getKey(),entry.getValue());
            }
        }
        Request request=builder.build();
        // Adding the call before enqueue ensures removeCall in the callbacks always finds it
        // tracked.
        Call call=requestInfo.getClient().newCall(request);
        //call加入管理队列
        requestInfo.addCall(call);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                requestInfo.removeCall(call);
                // Cancellation is reported through onFailure, so it is checked first to avoid
                // reporting it as ERR_NET.
                if(call.isCanceled()){
                    setBackCancel();
                }else {
                    setBackFail(ERR.ERR_NET);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                requestInfo.removeCall(call);
                String result="";
                try {
                    // The body is read fully before logging, and the status code is only logged,
                    // never checked.
                    result = response.body().string();
                } catch (IOException e) {
                    setBackFail(ERR.ERR_NET);
                    return;
                }
                printLog("GET",response.code(),result);

                setResultData(result);
            }
        });
    }
}
