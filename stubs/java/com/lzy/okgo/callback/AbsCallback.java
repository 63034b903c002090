// Stands in for OkGo's AbsCallback: a Callback whose start, error and finish steps are optional.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // optional
    }

    @Override
    public void onError(Response<T> response) {
        Log.e("OkGo", "request failed", response.getException());
    }

    @Override
    public void onFinish() {
        // optional
    }
}
