package com.lornelio.xbase.qk.impi;

/**
 * A request description; submit sends it and reports to the callback.
 */
public interface NetApi {

    <T> void submit(RequestBack<T> back);
}
