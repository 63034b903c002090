/*
 * Reports a version check's outcome: the filled-in state, or a failure message.
 */
package com.ralvotro.angpai.manage;

public interface VersionCallback {
    void onResult2(DownloadDialogState durState);

    void onFail(String msg);
}
