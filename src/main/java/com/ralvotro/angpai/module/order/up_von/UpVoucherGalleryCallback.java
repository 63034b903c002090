/*
 * Opens the image gallery for the voucher screen. It limits how many images may be picked based on
 * the activity's current list, compresses the picks with LubanCompressEngine and hands the result
 * to MarqueeItemClickListener.
 */
package com.ralvotro.angpai.module.order.up_von;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.MarqueeItemClickListener;
import com.ralvotro.angpai.tools.AppEngineCallbacks;

import sandbox.SandboxFileEngine;

public final class UpVoucherGalleryCallback implements OnAppListener.OnViewChangeListener {

    public final UpVoncherActivity activity;

    public UpVoucherGalleryCallback(UpVoncherActivity upVoncherActivity) {
        this.activity = upVoncherActivity;
    }

    @Override
    public final void onCallback(int i, Object... args) {
        UpVoncherActivity upVoncherActivity = this.activity;
        // The cap is 3 minus all entries but one. For example, a list of 2 entries allows 2 more
        // picks. The camera tile is hidden and at least one image must be picked.
        PictureSelector.create(upVoncherActivity).openGallery(SelectMimeType.ofImage()).setRequestedOrientation(1).setMaxSelectNum(3 - (upVoncherActivity.images.size() - 1)).setMinSelectNum(1).setImageSpanCount(3).isDisplayCamera(false).setImageEngine(AppEngineCallbacks.getInstance()).setCompressEngine(new LubanCompressEngine()).setSandboxFileEngine(new SandboxFileEngine(7)).forResult(new MarqueeItemClickListener(upVoncherActivity, 3));
    }
}
