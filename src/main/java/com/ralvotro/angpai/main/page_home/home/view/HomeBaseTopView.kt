/*
 * Builds the home page header from three parts: a back button, a search box whose keywords are
 * fetched from the server, and a top area with an optional banner image plus a HomeTopView.
 * bindTop refreshes the keywords and clears both frames. If the first top banner has an image, the
 * HomeTopView goes into frame2 beside that image. Otherwise it goes into frame1 and the image is
 * cleared. iniView must run before bindTop and before the keyword request returns, because both
 * use the lateinit views.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.d

import app.adapter.ActionClickListener
import search.SearchQueeBean
import app.util2.AppUtils
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.main.page_home.home.view.search_quee.HomeSearchView
import com.ralvotro.angpai.tools.ImageLoader

import kotlin.jvm.internal.g_2

open class HomeBaseTopView : BaseXViewGroup {
    lateinit var backButton: ImageView
    lateinit var topImgLayout: LinearLayout
    lateinit var frame1: FrameLayout
    lateinit var frame2: FrameLayout
    lateinit var topImage: ImageView
    lateinit var searchView: HomeSearchView
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    final override fun iniView() {
        super.iniView()
        topImgLayout = findViewById(R.id.bh_top_img_ly)
        frame1 = findViewById(R.id.bh_top_frame1)
        frame2 = findViewById(R.id.bh_top_frame2)
        topImage = findViewById(R.id.bh_top_img)
        backButton = findViewById(R.id.bh_back)
        searchView = findViewById(R.id.home_search_view)


        // Evaluated once at view setup, so a later change in the AppUtils.isSalesman() result does
        // not update the button.
        backButton.visibility = if (AppUtils.isSalesman())
            View.VISIBLE else
            View.GONE
        // Starts the search view with an empty list until getSearchData delivers keywords.
        searchView.setData(ArrayList<SearchQueeBean>())
    }

    final override fun initListener() {
        super.initListener()
        backButton.setOnClickListener(d(this, 9))
    }


    fun bindTop(topBanners: List<HomeBanner>?, qdBanners: List<HomeBanner>?) {
        getSearchData()
        // Both frames are cleared first, so repeated bindTop calls leave exactly one HomeTopView.
        frame1.removeAllViews()
        frame2.removeAllViews()
        topImgLayout.visibility = View.GONE

        var qdBanner: HomeBanner? = null
        // Only the first qd banner is used. It stays null when g_2.B returns true, and setQdImage
        // then receives that null.
        if (!g_2.B(qdBanners)) qdBanner = qdBanners!![0]

        if (!g_2.B(topBanners) && !TextUtils.isEmpty(topBanners!![0].img)) {
            val top = topBanners!![0]

            topImgLayout.visibility = View.VISIBLE
            ImageLoader.loadImageOrClearPlain(topImage, top.img)

            val homeTopView = HomeTopView(context)
            homeTopView.setQdImage(qdBanner)
            frame2.addView(homeTopView)
            topImage.setOnClickListener(ActionClickListener(6, this, top))


        } else {
            ImageLoader.loadImageOrClearPlain(topImage, null)
            val homeTopView = HomeTopView(context)
            homeTopView.setQdImage(qdBanner)
            frame1.addView(homeTopView)

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.view_home_base_top

    }

    /**
     * Runs on every bindTop call, so each bind sends a new keyword request.
     */
    private fun getSearchData() {
        CommonApi.getKeyword()
            .submit(object : RequestBack<ResponseData<List<SearchQueeBean>>>() {

                override fun onFailed(err: ERR?) {
                }

                override fun onSuccess(data: ResponseData<List<SearchQueeBean>>?) {
                    // Keywords replace the list only when code is 200; other codes and onFailed
                    // leave the previous list in place. data!! throws if the callback delivers
                    // null.
                    if (data!!.code == 200) searchView.setData(data.content as List<SearchQueeBean>)
                }
                override fun onStart() {}
            }
           )
    }

}
