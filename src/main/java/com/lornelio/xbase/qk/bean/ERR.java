package com.lornelio.xbase.qk.bean;

/**
 * A failed request, handed to RequestBack.onFailed.
 */
public class ERR {
    public static final ERR ERR_NET = new ERR("网络连接失败,请检查网络");
    public static final ERR ERR_DATA = new ERR("数据解析失败");

    public final String msg;

    public ERR(String msg) {
        this.msg = msg;
    }
}
