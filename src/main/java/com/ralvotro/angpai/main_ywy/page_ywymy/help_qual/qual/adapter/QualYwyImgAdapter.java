/*
 * Grid adapter for qualification images. Each PictureYwyItem holds a remote url and a local
 * bd_url, and binding an item that has a local file uploads it; on a 200 reply, the server address
 * is swapped into url. Clicks go to QualYwyImgClickListener, which either opens the picker through
 * ImageUploadCallback or deletes the image. The uploading set is shared by every bind and
 * callback, so each item has at most one upload in flight.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.z0_2;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.ywy.qual_ywy.PictureYwyItem;
import com.ralvotro.angpai.tools.AppEngineCallbacks;
import com.ralvotro.angpai.tools.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import toast.ToastUtils;

public final class QualYwyImgAdapter extends BaseQuickAdapter {

    /**
     * Membership goes by object identity, not equals(). An item stays in the set from the start of
     * its upload until onFailed or onSuccess removes it.
     */
    private final Set<PictureYwyItem> uploading =
            Collections.newSetFromMap(new IdentityHashMap<PictureYwyItem, Boolean>());

    public QualYwyImgAdapter(ArrayList<PictureYwyItem> data) {
        super(R.layout.item_qualification_grid, data);
    }

    private void refreshItem(PictureYwyItem item) {
        // The item is looked up by equals() in the current data, and if it has been removed
        // meanwhile, nothing is redrawn. The header count is added because adapter positions
        // include header rows; for example, data index 2 with one header redraws position 3.
        int index = getData().indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index + getHeaderLayoutCount(), false);
        }
    }

    /**
     * Static accessor for the adapter's protected mContext, used by the click listener to show the
     * preview popup.
     */
    public static Context contextOf(QualYwyImgAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * 显示相机或者照片
     */
    public void showImagePicker(BaseViewHolder holder, PictureYwyItem item) {
        // Opens the gallery for exactly one image, in portrait and with a camera entry,
        // compressing through LubanCompressEngine. The result callback receives this adapter, the
        // item and the holder, so the pick can be tied back to this slot.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .isDisplayCamera(true)
                .setImageEngine(AppEngineCallbacks.getInstance())
                .setCompressEngine(new LubanCompressEngine())
                .setSandboxFileEngine(new AppEngineCallbacks(6))// 只适用于沙盒适配方案
                .forResult(new z0_2(this, 7, item, holder)); // 回调结果
    }

    @Override
    public void convert(BaseViewHolder holder, Object itemObject) {
        // The data list must hold only PictureYwyItem objects, or this cast throws.
        PictureYwyItem item = (PictureYwyItem) itemObject;
        holder.addOnClickListener(R.id.qul_img_img, R.id.qul_img_del);
        // The remote url is loaded on every bind, so while a new local file uploads, the cell
        // keeps showing the previous server image.
        ImageLoader.loadQualificationImage((ImageView) holder.getView(R.id.qul_img_img), item.url);

        // 有本地图片时显示加载并上传
        if (!TextUtils.isEmpty(item.bd_url)) {
            LogUtils.e(item.bd_url);
            // In this adapter library, setGone(id, true) makes the view visible, so the spinner
            // shows only while bd_url is set.
            holder.setGone(R.id.qul_img_loading, true);
            // A bind with a non-empty bd_url starts an upload unless one is already running for
            // the item. Both outcomes clear bd_url before rebinding, so the next convert does not
            // upload the same file again. A reply for a file the user has since cleared or replaced
            // is dropped.
            final String file = item.bd_url;
            // uploading.add returns false when the item is already in the set, so rebinding during
            // an upload only shows the spinner. The path captured in file lets both callbacks
            // check whether bd_url still names this upload.
            if (uploading.add(item)) CommonApi.buildUpYwyImgApi(new File(item.bd_url)).submit(new RequestBack<ResponseData<List<String>>>() {
                @Override
                public void onFailed(ERR err) {
                    uploading.remove(item);
                    // On failure, the local path is dropped with no message, so the spinner hides
                    // and the cell falls back to its previous url.
                    if (file.equals(item.bd_url)) item.bd_url = "";
                    refreshItem(item);
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(ResponseData<List<String>> body) {
                    // Only code 200 accepts the reply, and only its first content entry becomes
                    // the new url. Other codes show the server message and keep the old url.
                    if (body.getCode() == 200) {
                        if (file.equals(item.bd_url)) item.url = body.getContent().get(0);
                    } else {
                        ToastUtils.show(body.getMessage());
                    }

                    // Removal comes before refreshItem so that, if the user picked another file
                    // meanwhile, the rebind finds bd_url unchanged and can start the new upload.
                    uploading.remove(item);
                    if (file.equals(item.bd_url)) item.bd_url = "";
                    refreshItem(item);
                }

            });
        } else {
            holder.setGone(R.id.qul_img_loading, false);
        }

        // 可编辑且有图片时显示删除按钮
        if (item.isEdit) {
            // Delete is offered only in edit mode and only when the cell holds a remote or local
            // image. An empty slot shows no delete button.
            if (!TextUtils.isEmpty(item.url)
                    || !TextUtils.isEmpty(item.bd_url)) {
                holder.setGone(R.id.qul_img_del, true);
            } else {
                holder.setGone(R.id.qul_img_del, false);
            }
        } else {
            holder.setGone(R.id.qul_img_del, false);
        }

        // 点击图片事件
        holder.getView(R.id.qul_img_img)
                .setOnClickListener(new QualYwyImgClickListener(this, item, holder, 0));
        holder.getView(R.id.qul_img_del)
                .setOnClickListener(new QualYwyImgClickListener(this, item, holder, 1));
    }

}
