/*
 * Shows one full-width image and hides itself when the chosen source has no image. The source can
 * be a URL string, the first HomeBanner of a list, or a HomeItem. Each setData overload loads
 * through ImageLoader.loadImageOrClearPlain. The list and HomeItem forms also attach an
 * ActionClickListener carrying their data, while the string form attaches none.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import app.adapter.ActionClickListener
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.common.HomeItem
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.tools.ImageLoader

import kotlin.jvm.internal.g_2

open class HomeAcrossImgView : BaseXViewGroup {
    lateinit var imageView: ImageView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Hides the group at creation, before any data is bound; this override does not call super.
     */
    final override fun iniCreate(context: Context) {
        visibility = View.GONE
    }

    final override fun initListener() {
        super.initListener()
        // The image view is looked up here, so initListener must have run before any setData call
        // uses imageView.
        imageView = findViewById(R.id.view_across_img)
        visibility = View.GONE
    }


    open fun setData(t: String?) {

        if (TextUtils.isEmpty(t)) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        ImageLoader.loadImageOrClearPlain(imageView, t)
    }


    open fun setData(t: List<HomeBanner>?) {
        // Only element 0 is displayed and clickable; later banners in the list are ignored.
        if (g_2.B(t) || TextUtils.isEmpty(t!![0].img)) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        ImageLoader.loadImageOrClearPlain(imageView, t[0].img)
        imageView.setOnClickListener(ActionClickListener(5, this, t))
    }

    open fun setData(t: HomeItem?) {
        if (t == null || TextUtils.isEmpty(t.img)) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        ImageLoader.loadImageOrClearPlain(imageView, t.img)
        imageView.setOnClickListener(ActionClickListener(4, this, t))
    }

    override fun getLayoutId(): Int {
        return R.layout.view_home_acrss_img
    }


}
