/*
 * Handles taps on the voucher image grid, and every tap acts on the activity's shared images list.
 * Add opens the gallery after the storage-permission request, and clear removes one entry while
 * keeping an add placeholder. Tapping an image shows it enlarged. Add and clear do nothing while
 * the activity is view-only.
 */
package com.ralvotro.angpai.module.order.up_von;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.PermissionTools;
import com.ralvotro.angpai.bean.min_bean.XImgsBean;
import com.ralvotro.angpai.module.goods.pop.ImageFdPop;

public final class UpVoucherItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final UpVoncherActivity activity;

    public UpVoucherItemClickListener(UpVoncherActivity upVoncherActivity) {
        this.activity = upVoncherActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int id = view.getId();
        int index = 0;
        UpVoncherActivity upVoncherActivity = this.activity;
        switch (id) {
            case R.id.re_prop_add:
                if (upVoncherActivity.viewOnly) {
                    return;
                }
                // UpVoucherGalleryCallback is the listener passed with the permission request, and
                // it is what opens the gallery.
                PermissionTools.request(upVoncherActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new UpVoucherGalleryCallback(upVoncherActivity));
                return;
            case R.id.re_prop_clear:
                if (upVoncherActivity.viewOnly) {
                    return;
                }
                // an XImgsBean with type == true is the "add image" placeholder
                boolean noAddItem = true;
                while (index < upVoncherActivity.images.size()) {
                    if (((XImgsBean) upVoncherActivity.images.get(index)).type) {
                        noAddItem = false;
                    }
                    index++;
                }
                // Restore the placeholder when there is none and the list holds at most 3 entries.
                // For example, 3 photos become 3 photos plus the placeholder, and after the
                // removal 2 photos plus the placeholder.
                if (upVoncherActivity.images.size() <= 3 && noAddItem) {
                    upVoncherActivity.images.add(new XImgsBean(true));
                }
                // The placeholder is appended at the end, so position i still points at the tapped
                // entry.
                upVoncherActivity.images.remove(i);
                upVoncherActivity.imageAdapter.notifyDataSetChanged();
                return;
            case R.id.re_prop_img_lyout:
                // The tapped entry's imgPath is what ImageFdPop receives to display.
                new ImageFdPop(upVoncherActivity, 2, new Object[]{((XImgsBean) upVoncherActivity.images.get(i)).imgPath}).show();
                return;
            default:
                return;
        }
    }
}
