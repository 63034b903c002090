/*
 * Shows a hot-selling goods block. setData takes an activity title bean and hides the view when
 * the bean is null or has no goods. Otherwise it pages the goods three at a time into a looping
 * banner and paints a backdrop image over a tinted rounded background. iniView binds the lateinit
 * views, so it must run before setData. The view starts hidden, and any exception thrown inside
 * setData hides it again.
 */
package com.ralvotro.angpai.main.page_home.home.view.baopin_list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.ClickDispatcher
import app.adapter.MultiTypeBannerAdapter
import app.device.DeviceUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.BannerBpBean
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.tools.ImageLoader
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**热销爆品*/
class HomeBpView : BaseXViewGroup {
    lateinit var banner: Banner<Any, BannerAdapter<Any, *>>
    lateinit var rightLayout: LinearLayout
    lateinit var backdropImage: ImageView
    lateinit var backdropLayout: FrameLayout
    lateinit var actTitle: HomeXActTitle

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    public override fun getLayoutId(): Int {
        return R.layout.view_home_bp
    }

    /**设置轮播图*/
    private fun setBanner(list: List<HomeXGoods>) {
        // chunked(3) splits the goods into pages of at most three, so 7 goods give pages of 3, 3
        // and 1, each wrapped in one BannerBpBean.
        val groupedList = list.chunked(3)
        val bannerList: MutableList<BannerBpBean> = ArrayList()
        for (i in groupedList.indices) {
            bannerList.add(BannerBpBean(groupedList[i]))
        }
        val bannerBpAdapter = MultiTypeBannerAdapter(2, bannerList)
        // The context is cast to LifecycleOwner for the banner's lifecycle observer. A context
        // that is not one throws here, and setData's catch turns that into a hidden view.
        banner.setAdapter(bannerBpAdapter).addBannerLifecycleObserver((context as LifecycleOwner?))
        // The banner auto-advances every 5000 ms.
        banner.setLoopTime(5000)
        banner.setIntercept(false)
    }

    override fun iniView() {
        super.iniView()
        banner = findViewById(R.id.view_zx_banner)
        rightLayout = findViewById(R.id.view_zx_right)
        backdropImage = findViewById(R.id.actview_img)
        backdropLayout = findViewById(R.id.actview_bg)
        // The view stays hidden until setData receives a non-empty goods list.
        this.visibility = GONE //默认隐藏

    }

    override fun initListener() {
        super.initListener()
        rightLayout.setOnClickListener(ClickDispatcher(this, 2))
    }

    /**设置数据*/
    fun setData(title: HomeXActTitle?) {
        try {
            if (title == null || title.list.isNullOrEmpty()) {
                this.visibility = GONE
                return
            }
            this.visibility = View.VISIBLE
            // The bean is kept in actTitle, and the banner, backdrop image and tint below are all
            // read from it.
            actTitle = title
            setBanner(actTitle.list)

            //加载背景
            ImageLoader.loadScaledImage(backdropImage,actTitle.img_backdrop)
            // The rounded background drawable is tinted with the bean's color_backdrop and then
            // set on the backdrop layout.
            val v = DeviceUtils.getTintedDrawable(
                context,
                R.drawable.icon_radius_c7_act_10dp,
                actTitle.color_backdrop
            )
            backdropLayout.background = v
        } catch (e: Exception) {
            this.visibility = GONE
        }
    }
}
