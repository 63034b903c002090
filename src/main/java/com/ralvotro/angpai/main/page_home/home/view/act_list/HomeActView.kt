/*
 * Renders one activity section: a paging banner of its goods, a backdrop image, and a tinted
 * rounded background. The right-hand area triggers ViewClickAction with code 14. setData hides the
 * view on null or empty input, and also when any step fails. Otherwise it stores the section in
 * actTitle before building the banner.
 */
package com.ralvotro.angpai.main.page_home.home.view.act_list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.adapter.MultiTypeBannerAdapter
import app.click2.ViewClickAction
import app.device.DeviceUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.BannerActBean
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.tools.ImageLoader
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

class HomeActView : BaseXViewGroup {
    lateinit var container: FrameLayout
    lateinit var backdropImage: ImageView
    lateinit var rightArea: LinearLayout
    lateinit var banner: Banner<Any, BannerAdapter<Any, *>>
    /**
     * Null until setData receives a section with goods; it then keeps the last section shown.
     */
    var actTitle: HomeXActTitle? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int = R.layout.view_home_actlist

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        visibility = GONE
    }

    override fun iniView() {
        super.iniView()
        banner = findViewById(R.id.view_actl_banner)
        rightArea = findViewById(R.id.view_actl_right)
        container = findViewById(R.id.actview_bg)
        backdropImage = findViewById(R.id.actview_img)
    }

    override fun initListener() {
        super.initListener()
        rightArea.setOnClickListener(ViewClickAction(this, 14))
    }

    private fun setBanner(banners: MutableList<HomeXGoods>) {
        //创建banner，每页8个商品
        val bannerGroups = banners.chunked(8)
        val banners = ArrayList<BannerActBean>().apply {
            for (index in 0 until bannerGroups.size) {
                add(BannerActBean(bannerGroups[index]))
            }
        }
        val adapter = MultiTypeBannerAdapter(10, banners)
        // The cast throws ClassCastException if context is not a LifecycleOwner. setData's catch
        // then hides the whole view.
        banner.setAdapter(adapter).addBannerLifecycleObserver(context as LifecycleOwner?)
        // Pages advance every 5000 ms.
        banner.setLoopTime(1000 * 5L)
        banner.setIntercept(false)
    }

    fun setData(home: HomeXActTitle?) {
        try {
            // home.list is the source of the banner pages, so a section without goods is not shown
            // at all.
            if(home == null || home.list.isNullOrEmpty()) {
                visibility = GONE
                return
            }
            visibility = VISIBLE
            actTitle = home
            setBanner(home.list)
            ImageLoader.loadScaledImage(backdropImage, home.img_backdrop)
            // The rounded background drawable is tinted with the section's backdrop color.
            container.background = DeviceUtils.getTintedDrawable(context, R.drawable.icon_radius_c7_act_10dp,home.color_backdrop)
        } catch (e:Exception) {
            // Any failure above, such as a bad cast, a bad color or an image load error, hides the
            // section instead of leaving it half filled.
            visibility = GONE
        }

    }


}
