/*
 * Handles the three child views of a voucher image slot in VoucherImgActivity. The add button asks
 * for storage read permission and then opens a one-image gallery picker with compression. The
 * clear button empties the slot's path, and tapping the image opens ImageFdPop on the current
 * path. Each change writes imgPath on activity.imgs at the clicked position and redraws the whole
 * adapter.
 */
package com.ralvotro.angpai.module.order.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.xxbase.PermissionTools
import com.ralvotro.angpai.module.goods.pop.ImageFdPop
import com.ralvotro.angpai.module.order.up_von.LubanCompressEngine
import com.ralvotro.angpai.tools.AppEngineCallbacks

/**
 * 凭证图片: 添加(相册选一张), 删除, 点图预览
 */
class ImageChildClickListener(val activity: VoucherImgActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.re_prop_add -> PermissionTools.request(activity, arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                OnAppListener.OnViewChangeListener { _, _ ->
                    PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1)
                        .setImageEngine(AppEngineCallbacks.getInstance()).setCompressEngine(LubanCompressEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // The position captured at click time picks the slot. An empty result
                            // leaves that slot unchanged.
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (result.isNotEmpty()) {
                                    activity.imgs[position].imgPath = result[0].availablePath
                                    activity.imgAdapter.notifyDataSetChanged()
                                }
                            }

                            override fun onCancel() {}
                        })
                })
            R.id.re_prop_clear -> {
                // The slot is emptied rather than removed, so the list keeps its size and
                // positions.
                activity.imgs[position].imgPath = ""
                activity.imgAdapter.notifyDataSetChanged()
            }
            R.id.re_prop_img_lyout -> ImageFdPop(activity, 2, arrayOf<Any>(activity.imgs[position].imgPath)).show()
        }
    }
}
