/*
 * Listener type passed to HttpHelper.get2, with start, progress, finish and error events.
 */
package com.ralvotro.angpai.tools;

public interface HttpCallback {
    void onFinish();

    void onError();

    void onStart();

    void onProgress2(int position, int total);
}
