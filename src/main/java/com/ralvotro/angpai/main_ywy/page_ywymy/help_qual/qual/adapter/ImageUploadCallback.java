/*
 * Callback handed to the storage permission request for one image slot. When it fires, it opens
 * the picker for the item and view holder it was built with, ignoring the callback code and
 * arguments.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.qual_ywy.PictureYwyItem;

public final class ImageUploadCallback
        implements OnAppListener.OnViewChangeListener {

    private final QualYwyImgAdapter adapter;
    private final BaseViewHolder holder;
    private final PictureYwyItem item;

    public ImageUploadCallback(
            QualYwyImgAdapter s_adapter,
            PictureYwyItem item,
            BaseViewHolder holder
    ) {
        this.adapter = s_adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCallback(int i, Object... objects) {
        adapter.showImagePicker(holder, item);
    }

}
