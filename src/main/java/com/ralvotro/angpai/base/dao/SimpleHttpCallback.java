package com.ralvotro.angpai.base.dao;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.AcceptListData;
import com.ralvotro.angpai.bean.base.ResponseData;

/**
 * Hands on a list reply's content when its code is 200, and a message for anything else.
 */
public abstract class SimpleHttpCallback<T extends AcceptListData<?>> extends RequestBack<ResponseData<T>> {

    public abstract void onSuccess(T data);

    protected abstract void onFailure(String info);

    @Override
    public void onStart() {
        // nothing shows while the request runs
    }

    @Override
    public void onSuccess(ResponseData<T> data) {
        if (data.code == 200) {
            onSuccess(data.content);
        } else {
            onFailure(data.message);
        }
    }

    @Override
    public void onFailed(ERR err) {
        onFailure(err.msg);
    }
}
