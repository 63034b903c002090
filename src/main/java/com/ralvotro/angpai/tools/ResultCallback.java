/*
 * A callback for one of three outcomes, success, cancel or failure, with no data.
 */
package com.ralvotro.angpai.tools;

/**
 * 结果回调
 */
public interface ResultCallback {

    void onSuccess();

    void onCancel();

    void onFailed();
}
