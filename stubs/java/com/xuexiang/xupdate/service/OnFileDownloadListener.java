// Stands in for XUpdate's OnFileDownloadListener: the steps of an APK download, on the main thread.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    /** progress in percent (0 to 100) of total bytes. */
    void onProgress(float progress, long total);

    /** Returns whether the installer should be started now (XUpdate's own install step). */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
