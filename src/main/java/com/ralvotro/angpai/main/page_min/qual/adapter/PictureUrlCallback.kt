package com.ralvotro.angpai.main.page_min.qual.adapter

import android.content.Context

import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.min_bean.qual.PictureItem

import toast.ToastUtils

/**
 * Sets the picture item's url from the upload reply, unless the cross or a new pick changed
 * bd_url meanwhile, then redraws that row whether the request succeeded or failed.
 */
class PictureUrlCallback(
    private val adapter: QualImgAdapter,
    context: Context,
    private val item: PictureItem
) :
    StringCallBack<HttpRoot<List<String>>>(context) {
    private val file = item.bd_url

    override fun onSuccessPerfect(response: Response<HttpRoot<List<String>>>) {
        // Only the first returned string is used. A null or empty list leaves url unchanged.
        if (item.bd_url == file && !response.body().content.isNullOrEmpty()) {
            item.url = response.body().content[0]
        }
    }

    override fun onError(response: Response<HttpRoot<List<String>>>) {
        ToastUtils.show(response.exception.message)
    }

    override fun onFinish() {
        adapter.uploading.remove(item)
        if (item.bd_url == file) item.bd_url = ""
        val index = adapter.data.indexOf(item)
        if (index >= 0) adapter.notifyItemChanged(index + adapter.headerLayoutCount, false)
    }

}
