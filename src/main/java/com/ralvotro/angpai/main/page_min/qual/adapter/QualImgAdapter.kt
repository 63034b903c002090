/*
 * Binds each PictureItem to a grid cell and starts an upload when the item holds a local file
 * path. uploading stops a rebind from posting the same item twice. PictureUrlCallback receives the
 * adapter, the context and the item to handle the result. A tap on the image either asks for
 * storage permission and opens a one-image picker, or shows a preview popup. The cross empties
 * both paths and rebinds that cell.
 */
package com.ralvotro.angpai.main.page_min.qual.adapter

import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.z0_2
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.lzy.okgo.model.HttpParams
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.xxbase.PermissionTools
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.XHttpUrl
import com.ralvotro.angpai.bean.min_bean.qual.PictureItem
import com.ralvotro.angpai.module.goods.pop.ImageFdPop
import com.ralvotro.angpai.module.order.up_von.LubanCompressEngine
import com.ralvotro.angpai.tools.AppEngineCallbacks
import com.ralvotro.angpai.tools.ImageLoader
import java.io.File
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Grid of one qualification's pictures: url is uploaded, bd_url a picked file that uploads on bind.
 * In edit mode a tap picks a picture and the cross clears it; otherwise a tap previews it.
 */
class QualImgAdapter(data: List<PictureItem>) :
    BaseQuickAdapter<PictureItem, BaseViewHolder>(R.layout.item_qualification_grid, data) {

    // Items whose file is uploading, so a rebind meanwhile does not send it again.
    val uploading: MutableSet<PictureItem> = Collections.newSetFromMap(IdentityHashMap())

    override fun convert(holder: BaseViewHolder, item: PictureItem) {
        // The cell always loads url, never the local file.
        ImageLoader.loadQualificationImage(holder.getView<ImageView>(R.id.qul_img_img), item.url)
        if (!TextUtils.isEmpty(item.bd_url)) {
            holder.setGone(R.id.qul_img_loading, true)
            // add returns false for an item already in flight, so only the first bind posts it;
            // the set compares identity, so two equal but distinct items each upload.
            if (uploading.add(item)) {
                val params = HttpParams()
                params.put("type", 4)
                params.put("image[]", File(item.bd_url))
                OKHttp.post(params, XHttpUrl.uploadPicture, PictureUrlCallback(this, mContext, item))
            }
        } else {
            holder.setGone(R.id.qul_img_loading, false)
        }
        // The cross shows only in edit mode and only while one of the two paths is set.
        holder.setGone(R.id.qul_img_del, item.isEdit && !(TextUtils.isEmpty(item.url) && TextUtils.isEmpty(item.bd_url)))
        // Listeners are set again on every bind, so they capture the item and holder currently
        // bound.
        holder.getView<View>(R.id.qul_img_img).setOnClickListener {
            if (item.isEdit) {
                // pickImage runs only from the permission listener, with the tapped item and
                // holder.
                PermissionTools.request(mContext as FragmentActivity, arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                    OnAppListener.OnViewChangeListener { _, _ -> pickImage(item, holder) })
            } else if (!TextUtils.isEmpty(item.url)) {
                // Outside edit mode, an item with only a local path does nothing when tapped.
                ImageFdPop(mContext, 2, arrayOf<Any>(item.url)).show()
            }
        }
        holder.getView<View>(R.id.qul_img_del).setOnClickListener {
            if (item.isEdit) {
                item.url = ""
                item.bd_url = ""
                // The false payload rebinds just this cell; with both paths empty, convert takes
                // the no-file branch and the cross's condition becomes false.
                notifyItemChanged(holder.layoutPosition, false)
            }
        }
    }

    private fun pickImage(item: PictureItem, holder: BaseViewHolder) {
        // Picks one image in portrait, loaded through AppEngineCallbacks and compressed through
        // LubanCompressEngine; the result listener gets this adapter, the item and the holder.
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setMaxSelectNum(1)
            .setImageEngine(AppEngineCallbacks.getInstance())
            .setCompressEngine(LubanCompressEngine())
            .forResult(z0_2(this, 5, item, holder))
    }
}
