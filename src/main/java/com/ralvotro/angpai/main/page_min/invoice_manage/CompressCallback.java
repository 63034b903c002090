package com.ralvotro.angpai.main.page_min.invoice_manage;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

/**
 * Hands Luban's result for one picked picture back to the picker: the compressed file's path, or
 * null when compressing failed.
 */
public final class CompressCallback implements OnNewCompressListener {
    public final OnKeyValueResultCallbackListener call;
    public final int kind;

    public CompressCallback(OnKeyValueResultCallbackListener call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        if (call != null) {
            call.onCallback(source, compressFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        if (call != null) {
            call.onCallback(source, null);
        }
    }
}
