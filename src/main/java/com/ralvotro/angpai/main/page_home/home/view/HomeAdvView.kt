/*
 * Shows an optional top image above a three-column grid of HomeBanner images, and hides each part
 * until it gets data. iniCreate builds the MultiTypeGoodsAdapter over an empty list, and iniView
 * sizes the top image and attaches the adapter. initListener wires the clicks, and the two setData
 * overloads fill the grid and the top image independently. The group becomes visible once either
 * overload gets data, and neither overload hides it again.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.MultiTypeGoodsAdapter
import com.lornelio.xbase.badge.DisplayUtil
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.tools.ImageLoader

import kotlin.jvm.internal.g_2

open class HomeAdvView : BaseXViewGroup {
    @JvmField var banners: List<HomeBanner>? = null
    @JvmField var banner: HomeBanner? = null
    var recyclerView: RecyclerView? = null
    lateinit var topImage: ImageView
    var adapter: MultiTypeGoodsAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Gives callers the grid's RecyclerView; it is null until iniView runs.
     */
    open fun getRe(): RecyclerView? {
        return recyclerView
    }

    final override fun iniCreate(context: Context) {
        super.iniCreate(context)
        banners = ArrayList()
        adapter = MultiTypeGoodsAdapter(R.layout.re_adv_img, 1, banners as ArrayList<HomeBanner>)
    }

    final override fun iniView() {
        super.iniView()
        topImage = findViewById(R.id.img_adv_top)
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val layoutParams = topImage.layoutParams
        // Height is (width minus 20dp) * 135 / 345 with integer division. At 1080 px with 60 px
        // for 20dp, this is 1020 * 135 / 345 = 399 px.
        layoutParams.height =
            (displayMetrics.widthPixels - DisplayUtil.dp2px(context, 20f)) * 135 / 345
        topImage.layoutParams = layoutParams

        recyclerView = findViewById(R.id.view_adv_re)
        recyclerView!!.adapter = adapter
        recyclerView!!.layoutManager = GridLayoutManager(context, 3)
        // Nested scrolling is turned off so the grid does not scroll on its own inside an
        // enclosing scroll container.
        recyclerView!!.isNestedScrollingEnabled = false

        visibility = View.GONE
        recyclerView!!.visibility = View.GONE
        topImage.visibility = View.GONE
    }

    final override fun initListener() {
        super.initListener()
        topImage.setOnClickListener(HomeViewClickHandler(this, 1))
        adapter!!.setOnItemClickListener(HomeAdvItemClickListener(this))
    }

    open fun setData(arrayList: List<HomeBanner>?) {
        // The field is replaced by the caller's list, even when it is null, before the check; the
        // adapter then receives that same list through setNewData.
        banners = arrayList
        if (g_2.B(arrayList)) {
            recyclerView!!.visibility = View.GONE
        } else {
            adapter!!.setNewData(banners)
            recyclerView!!.visibility = View.VISIBLE
            visibility = View.VISIBLE
        }
    }

    open fun setData(homeBanner: HomeBanner?) {
        banner = homeBanner
        if (homeBanner == null) {
            topImage.visibility = View.GONE
        } else {
            topImage.visibility = View.VISIBLE
            ImageLoader.loadRoundedBanner(topImage, homeBanner.img)
            visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_home_adv
    }


}
