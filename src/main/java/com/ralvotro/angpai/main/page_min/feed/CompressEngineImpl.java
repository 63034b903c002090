/*
 * Compresses the images chosen in the picker with Luban and reports each result, keyed by its
 * source, back to the picker's callback through PictureResultListener.
 */
package com.ralvotro.angpai.main.page_min.feed;

import android.content.Context;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

public final class CompressEngineImpl implements CompressFileEngine {
    @Override
    public final void onStartCompress(Context context, ArrayList arrayList, OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        // ignoreBy(100) makes Luban leave files of 100 KB or less uncompressed.
        Luban.with(context).load(arrayList).ignoreBy(100).setCompressListener(new PictureResultListener(onKeyValueResultCallbackListener)).launch();
    }
}
