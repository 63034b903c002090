/*
 * Shows a home-page group block: a backdrop image, a tinted rounded background and a three-column
 * grid of at most three goods, plus a more button. iniCreate makes the adapter over an empty list.
 * iniView attaches it with a grid layout and spacing decoration and hides the view, and
 * initListener wires the more button. setData shows the block only for a non-null title whose list
 * passes the g_2.B check, and hides it if any binding step throws.
 */
package com.ralvotro.angpai.main.page_home.home.view

import app.adapter.MultiTypeGoodsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xbase.view.RatioLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.manager.GridItemDecoration
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.tools.ImageLoader
import app.device.DeviceUtils
import kotlin.jvm.internal.g_2
import app.util.AppUtils

class HomeGroupView : BaseXViewGroup {

    lateinit var backgroundLayout: FrameLayout
    lateinit var image: ImageView
    lateinit var moreLayout: RatioLayout
    lateinit var recycler: RecyclerView
    lateinit var items: List<HomeXGoods>
    lateinit var adapter: MultiTypeGoodsAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_home_group

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        items = ArrayList()
        adapter = MultiTypeGoodsAdapter(
            R.layout.view_home_group_item,
            6,
            items
        )
    }

    override fun iniView() {
        super.iniView()
        backgroundLayout = findViewById(R.id.actview_bg)
        image = findViewById(R.id.actview_img)
        moreLayout = findViewById(R.id.reco_more)
        recycler = findViewById(R.id.view_grou_re)

        recycler.adapter = adapter
        recycler.layoutManager = GridLayoutManager(context, 3)
        recycler.isNestedScrollingEnabled = false
        // Checking the count adds the 5 dp grid spacing only once, so a repeated iniView does not
        // double the gaps.
        if (recycler.itemDecorationCount == 0) {
            recycler.addItemDecoration(GridItemDecoration(3, AppUtils.pxFromDip(5), false, true))
        }

        visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        moreLayout.setOnClickListener(HomeViewClickHandler(this, 4))
    }

    fun setData(xActTitle: HomeXActTitle?) {
        try {
            // A missing title, or a list for which g_2.B reports true, hides the block before any
            // image or background is touched.
            if (xActTitle == null || g_2.B(xActTitle.list)) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            ImageLoader.loadScaledImage(image, xActTitle.img_backdrop)
            // The rounded background drawable is tinted with the title's color_backdrop value.
            backgroundLayout.background = DeviceUtils.getTintedDrawable(
                context,
                R.drawable.icon_radius_c7_act_10dp,
                xActTitle.color_backdrop
            )

            val list = xActTitle.list
            // subList keeps a view of the first entries: five goods show items 0 to 2, while two
            // goods are shown as they are.
            items = list
            // Show at most three items
            if (items.size > 3) {
                items = items.subList(0, 3)
            }
            adapter.setNewData(items)
        } catch (e: Exception) {
            // Any exception during binding hides the whole block, even if the image or background
            // was already set.
            visibility = View.GONE
        }
    }
}
