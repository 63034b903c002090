package com.lornelio.xbase.qk.impi;

import com.lornelio.xbase.qk.bean.ERR;

/**
 * Callback of a NetApi request, all on the main thread. T is the type the reply is parsed into.
 */
public abstract class RequestBack<T> {

    public abstract void onStart();

    public abstract void onSuccess(T data);

    public abstract void onFailed(ERR err);
}
