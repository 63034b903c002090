/*
 * Plugs Luban compression into the picture selector. The picked image URIs go to Luban, and each
 * compression result goes back to the selector through CompressCallback.
 */
package com.ralvotro.angpai.module.order.up_von;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;
import com.ralvotro.angpai.main.page_min.invoice_manage.CompressCallback;

import java.util.ArrayList;

public final class LubanCompressEngine implements CompressFileEngine {
    @Override
    public final void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) leaves images under 100 KB uncompressed.
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new CompressCallback(call, 3)).launch();
    }
}
