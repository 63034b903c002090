/*
 * Click handler for one qualification image cell, built by QualYwyImgAdapter with a type: 0 for
 * the image and any other value for the delete button. In edit mode, an image click asks for
 * storage read permission and then opens the picker through ImageUploadCallback; outside edit
 * mode, it previews the remote url. A delete click in edit mode clears both addresses and rebinds
 * the cell.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.base.xxbase.PermissionTools;
import com.ralvotro.angpai.bean.ywy.qual_ywy.PictureYwyItem;
import com.ralvotro.angpai.module.goods.pop.ImageFdPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class QualYwyImgClickListener extends SingleClickListener {

    /**
     * 0 selects the image action; every other value falls to the default branch, which deletes.
     */
    private final int type;
    private final QualYwyImgAdapter adapter;
    private final PictureYwyItem item;
    private final BaseViewHolder holder;

    public QualYwyImgClickListener(
            QualYwyImgAdapter adapter,
            PictureYwyItem item,
            BaseViewHolder holder,
            int type
    ) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (type) {
            case 0: {
                // Edit mode takes priority over preview, so an editable cell that already has an
                // image opens the picker again. A read-only cell with no url ignores the click.
                if (item.isEdit) {
                    // 申请存储权限后打开相册选图
                    PermissionTools.request((FragmentActivity) adapter.getContext(),
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                            new ImageUploadCallback(adapter, item, holder));
                } else if (!TextUtils.isEmpty(item.url)) {
                    // 查看图片
                    Object[] strings = {item.url};
                    new ImageFdPop(QualYwyImgAdapter.contextOf(adapter), 2, strings).show();
                }
            }
            break;
            default: {
                if (item.isEdit) {
                    // 删除当前的提交图片
                    item.url = "";
                    // Clearing bd_url as well makes any upload still running for this item discard
                    // its reply, because the adapter's callbacks compare against the path they
                    // started with.
                    item.bd_url = "";
                    // Rebinding runs convert again, which hides the delete button.
                    adapter.notifyItemChanged(holder.getLayoutPosition(), false);
                }
            }
        }
    }

}
