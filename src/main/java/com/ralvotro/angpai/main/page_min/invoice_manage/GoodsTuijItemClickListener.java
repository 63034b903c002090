/*
 * Gallery launcher for the invoice certificate. It allows images only, with a limit of one, loaded
 * through the app's image engine and compressed with LubanCompressEngine, and it hands the result
 * to a TypedDelegate built with the activity and code 25.
 */
package com.ralvotro.angpai.main.page_min.invoice_manage;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.module.order.up_von.LubanCompressEngine;
import com.ralvotro.angpai.tools.AppEngineCallbacks;

import app.delegate.TypedDelegate;

/**
 * With the storage permission granted, one certificate picture is picked; TypedDelegate uploads it.
 */
public final class GoodsTuijItemClickListener implements OnAppListener.OnViewChangeListener {
    public final InvoiceEditActivity activity;

    public GoodsTuijItemClickListener(InvoiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... args) {
        // action and args are not read; any callback opens the picker.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1)
                .setImageEngine(AppEngineCallbacks.getInstance()).setCompressEngine(new LubanCompressEngine())
                .forResult(new TypedDelegate(activity, 25));
    }
}
