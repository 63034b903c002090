/*
 * A home-page activity section that shows a banner of goods, a clickable right-hand container, a
 * top image and a tinted rounded background. setData stores the title and drives all the visuals
 * from it. It hides the section when the title or its goods list is missing, or when any step
 * throws. Views are looked up in iniView, which must run before initListener and setData, and the
 * section starts hidden.
 */
package com.ralvotro.angpai.main.page_home.home.view.zx_list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.MultiTypeBannerAdapter
import app.click2.ViewClickAction
import app.device.DeviceUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.BannerZxBean
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.tools.ImageLoader
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

class HomeZxView : BaseXViewGroup {

    lateinit var banner:Banner<Any, BannerAdapter<Any, *>>
    lateinit var rightContainer: LinearLayout
    lateinit var topImage:ImageView
    lateinit var bgLayout:FrameLayout
    lateinit var actTitle: HomeXActTitle
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Goods are grouped three per page, so 5 goods give 2 banner pages, of 3 and 2.
     */
    private fun setBanner(list: MutableList<HomeXGoods>) {

        val mutableList: List<List<HomeXGoods>> =
            list.chunked(3)
        // This local list shadows the parameter, so from here on list means the banner pages.
        val list: MutableList<BannerZxBean> = ArrayList()
        for (index in mutableList.indices){
            list.add(BannerZxBean(mutableList[index]))
        }
        // A new adapter is built and the banner is set up again on every call; the cast to
        // LifecycleOwner throws unless the context is one.
        val bannerAdapter = MultiTypeBannerAdapter(6, list)
        banner.setAdapter(bannerAdapter!!)
            .addBannerLifecycleObserver((context as LifecycleOwner))
            .setLoopTime(5000)
            .setIntercept(false)
    }

    override fun iniView() {
        super.iniView()
        banner=findViewById(R.id.view_zx_banner)
        rightContainer=findViewById(R.id.view_zx_right)
        topImage=findViewById(R.id.actview_img)
        bgLayout=findViewById(R.id.actview_bg)
        // The view stays hidden until setData receives a title with at least one goods item.
        setVisibility(View.GONE)
    }

    override fun initListener() {
        super.initListener()
        rightContainer.setOnClickListener (ViewClickAction(this, 3))
    }

    fun setData(title: HomeXActTitle?) {
        try {
            // A null title or an empty goods list hides the section and leaves actTitle unchanged.
            if(title==null||title.list.isNullOrEmpty()){
                setVisibility(View.GONE)
                return
            }
            setVisibility(View.VISIBLE)

            // actTitle is assigned only on this path, so it stays uninitialized until the first
            // valid title arrives.
            actTitle = title
            setBanner(actTitle.list)
            ImageLoader.loadScaledImage(topImage, actTitle.img_backdrop)
            // The background is the rounded drawable tinted with the title's color_backdrop.
            bgLayout.setBackground(
                DeviceUtils.getTintedDrawable(
                    context,
                    R.drawable.icon_radius_c7_act_10dp,
                    actTitle.color_backdrop
                )
            )

        } catch (e: Exception) {
            // Unlike HomeXBrandView, a failure here hides the section without logging.
            setVisibility(View.GONE)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_home_zx
    }
}
