/*
 * Compression engine plugged into the picture selector. It hands the picked image URIs to Luban
 * and reports results through the selector's key-value callback, wrapped in
 * MarqueeItemClickListener with argument 0.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;

import java.util.ArrayList;

public final class LubanCompressEngine
        implements CompressFileEngine {

    @Override
    public void onStartCompress(
            Context context,
            ArrayList<Uri> sourceUri,
            OnKeyValueResultCallbackListener callbackListener
    ) {
        // Images smaller than the ignoreBy size are left uncompressed, so small photos upload as
        // picked.
        Luban.with(context)
                .load(sourceUri)
                .ignoreBy(100)  // 传入忽略的大小 单位kb
                .setCompressListener(new MarqueeItemClickListener(callbackListener, 0))
                .launch();
    }

}
