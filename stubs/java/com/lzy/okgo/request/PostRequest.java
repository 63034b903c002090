// Stands in for OkGo's PostRequest: a form (multipart when it holds files) or a JSON body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super("POST", url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }
}
