/*
 * Shows a home-page brand block. It has a four-column grid of up to eight brand goods and two
 * fixed rows, each with a left image and two goods cards, filled from the first two entries of
 * data.list. setData toggles the grid and each row and sizes each row from the screen width. It
 * passes single goods to the setLyout_ helpers, which look up their card views by id, make a card
 * INVISIBLE when given null, and otherwise bind its image, name and price through bindPrice. The
 * backdrop image and tinted background are applied last, and only when their strings are
 * non-empty.
 */
package com.ralvotro.angpai.main.page_home.home.view

import app.adapter.MultiTypeGoodsAdapter
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xbase.badge.DisplayUtil
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.HomeXBrandList
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.PriceFormatter
import app.device.DeviceUtils
import kotlin.jvm.internal.g_2

class HomeNewBrandView : BaseXViewGroup {

    lateinit var layout1: LinearLayout
    lateinit var layout2: LinearLayout
    lateinit var leftImage1: ImageView
    lateinit var leftImage2: ImageView
    lateinit var bgImage: ImageView
    lateinit var bgLayout: LinearLayout
    lateinit var recycler: RecyclerView
    /**
     * Brand goods shown in the grid; setData replaces this reference with a new list capped at
     * eight.
     */
    lateinit var brands: MutableList<HomeXGoods>
    lateinit var adapter: MultiTypeGoodsAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_home_brand_new

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        brands = ArrayList()
        adapter = MultiTypeGoodsAdapter(brands as ArrayList<*>)
    }

    override fun iniView() {
        super.iniView()
        bgImage = findViewById(R.id.actview_img)
        bgLayout = findViewById(R.id.actview_bg)
        val moreLayout = findViewById<LinearLayout>(R.id.tv_btn_more)
        layout1 = findViewById(R.id.view_hnb_lyout1)
        layout2 = findViewById(R.id.view_hnb_lyout2)
        leftImage1 = findViewById(R.id.view_hnbrand_leftimg1)
        leftImage2 = findViewById(R.id.view_hnbrand_leftimg2)
        recycler = findViewById(R.id.view_hnbrand_re)

        recycler.adapter = adapter
        recycler.layoutManager = GridLayoutManager(context, 4)
        recycler.isNestedScrollingEnabled = false

        visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        // Clicks on the backdrop image, not on a more button, go to HomeViewClickHandler with 7.
        bgImage.setOnClickListener(HomeViewClickHandler(this, 7))
        // Taps on grid items are handled by HomeNewBrandItemClickListener, which gets this view.
        adapter.setOnItemClickListener(HomeNewBrandItemClickListener(this))
    }

    fun setData(data: HomeXBrandList?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        // Any non-null data keeps the block visible, even when every section below ends up hidden.
        visibility = View.VISIBLE

        if (g_2.B(data.brand).not()) {
            brands.clear()
            visibility = View.VISIBLE
            // Copying data.brand into a new ArrayList means the trim below never touches the
            // server list; ten brands become a subList of the first eight.
            brands = ArrayList(data.brand as MutableList<HomeXGoods>)
            // Show at most eight brands
            if (brands.size > 8) {
                brands = brands.subList(0, 8)
            }
            adapter.setNewData(brands)
            recycler.visibility = View.VISIBLE
        } else {
            // Only the grid is hidden when g_2.B reports true for data.brand; the two rows are
            // still bound.
            recycler.visibility = View.GONE
        }

        if (g_2.B(data.list).not()) {
            layout1.visibility = View.VISIBLE
            val displayMetrics = context.resources.displayMetrics
            val layoutParams = layout1.layoutParams
            // Row height is 38 percent of the screen width minus 40 dp. On a 1080 px screen where
            // dp2px gives 120 for 40 dp, (1080 - 120) * 0.38 = 364.8, which is truncated to 364
            // px.
            layoutParams.height = ((displayMetrics.widthPixels - DisplayUtil.dp2px(context, 40f)) * 0.38).toInt()
            layout1.layoutParams = layoutParams
            // The first entry of data.list feeds row one: its img fills leftImage1, and its own
            // list supplies the two goods cards.
            val xActTitle = data.list[0]
            ImageLoader.loadGoodsImage(leftImage1, xActTitle.img)
            leftImage1.setOnClickListener(
                HomeNewBrandTitleClickHandler(
                    this,
                    xActTitle,
                    0
                )
            )
            // Card one is bound only when the entry's list passes the check. Card two gets null,
            // and so turns invisible, when fewer than two goods exist.
            if (g_2.B(xActTitle.list).not()) {
                setLyout_one(xActTitle.list[0])
            }
            if (g_2.B(xActTitle.list).not() && xActTitle.list.size > 1) {
                setLyout_two(xActTitle.list[1])
            } else {
                setLyout_two(null)
            }
        } else {
            // With no list entries, row one is hidden together with its cards.
            layout1.visibility = View.GONE
        }

        // Row two needs at least two entries in data.list. It repeats row one with cards three and
        // four, and passes index 1 to its image click handler.
        if (g_2.B(data.list).not() && data.list.size > 1) {
            layout2.visibility = View.VISIBLE
            val displayMetrics = context.resources.displayMetrics
            val layoutParams = layout2.layoutParams
            layoutParams.height = ((displayMetrics.widthPixels - DisplayUtil.dp2px(context, 40f)) * 0.38).toInt()
            layout2.layoutParams = layoutParams
            val xActTitle = data.list[1]
            ImageLoader.loadGoodsImage(leftImage2, xActTitle.img)
            leftImage2.setOnClickListener(
                HomeNewBrandTitleClickHandler(
                    this,
                    xActTitle,
                    1
                )
            )
            if (g_2.B(xActTitle.list).not()) {
                setLyout_three(xActTitle.list[0])
            }
            if (g_2.B(xActTitle.list).not() && xActTitle.list.size > 1) {
                setLyout_fore(xActTitle.list[1])
            } else {
                setLyout_fore(null)
            }
        } else {
            layout2.visibility = View.GONE
        }

        // An empty backdrop image or color string leaves the current image or background
        // unchanged.
        if (TextUtils.isEmpty(data.img_backdrop).not()) {
            ImageLoader.loadScaledImage(bgImage, data.img_backdrop)
        }
        if (TextUtils.isEmpty(data.color_backdrop).not()) {
            val drawable = DeviceUtils.getTintedDrawable(
                context,
                R.drawable.icon_radius_brand_10dp_but,
                data.color_backdrop
            )
            bgLayout.background = drawable
        }
    }

    /**
     * Binds card one. Its views are looked up by id on every call. Null makes the card INVISIBLE,
     * so it keeps its space in the row, and returns before any view is filled.
     */
    private fun setLyout_one(xGoods1: HomeXGoods?) {
        val linearLayout = findViewById<LinearLayout>(R.id.view_hnbrand_lyout1)
        val imageView = findViewById<ImageView>(R.id.view_hnbrand_img1)
        val textView = findViewById<TextView>(R.id.view_hnbrand_name1)
        val priceView = findViewById<TextView>(R.id.view_hnbrand_price1)
        val priceYView = findViewById<TextView>(R.id.view_hnbrand_yprice1)
        if (xGoods1 == null) {
            linearLayout.visibility = View.INVISIBLE
            return
        }
        linearLayout.visibility = View.VISIBLE
        ImageLoader.loadGoodsImage(imageView, xGoods1.img)
        textView.text = xGoods1.name
        bindPrice(xGoods1, priceView, priceYView)
        // The int given to HomeNewBrandGoodsClickHandler matches the card: 0 here, and 1 to 3 in
        // the other setLyout_ helpers.
        linearLayout.setOnClickListener(
            HomeNewBrandGoodsClickHandler(
                this,
                xGoods1,
                0
            )
        )
    }

    /**
     * Same steps as setLyout_one, for the second card of row one, with click index 1.
     */
    private fun setLyout_two(xGoods2: HomeXGoods?) {
        val linearLayout2 = findViewById<LinearLayout>(R.id.view_hnbrand_lyout2)
        val imageView2 = findViewById<ImageView>(R.id.view_hnbrand_img2)
        val textView2 = findViewById<TextView>(R.id.view_hnbrand_name2)
        val priceView2 = findViewById<TextView>(R.id.view_hnbrand_price2)
        val priceYView2 = findViewById<TextView>(R.id.view_hnbrand_yprice2)
        if (xGoods2 == null) {
            linearLayout2.visibility = View.INVISIBLE
            return
        }
        linearLayout2.visibility = View.VISIBLE
        ImageLoader.loadGoodsImage(imageView2, xGoods2.img)
        textView2.text = xGoods2.name
        bindPrice(xGoods2, priceView2, priceYView2)
        linearLayout2.setOnClickListener(
            HomeNewBrandGoodsClickHandler(
                this,
                xGoods2,
                1
            )
        )
    }

    /**
     * Same steps as setLyout_one, for the first card of row two, with click index 2.
     */
    private fun setLyout_three(xGoods3: HomeXGoods?) {
        val linearLayout3 = findViewById<LinearLayout>(R.id.view_hnbrand_lyout3)
        val imageView3 = findViewById<ImageView>(R.id.view_hnbrand_img3)
        val textView3 = findViewById<TextView>(R.id.view_hnbrand_name3)
        val priceView3 = findViewById<TextView>(R.id.view_hnbrand_price3)
        val priceYView3 = findViewById<TextView>(R.id.view_hnbrand_yprice3)
        if (xGoods3 == null) {
            linearLayout3.visibility = View.INVISIBLE
            return
        }
        linearLayout3.visibility = View.VISIBLE
        ImageLoader.loadGoodsImage(imageView3, xGoods3.img)
        textView3.text = xGoods3.name
        bindPrice(xGoods3, priceView3, priceYView3)
        linearLayout3.setOnClickListener(
            HomeNewBrandGoodsClickHandler(
                this,
                xGoods3,
                2
            )
        )
    }

    /**
     * Same steps as setLyout_one, for the second card of row two, with click index 3.
     */
    private fun setLyout_fore(xGoods4: HomeXGoods?) {
        val linearLayout4 = findViewById<LinearLayout>(R.id.view_hnbrand_lyout4)
        val imageView4 = findViewById<ImageView>(R.id.view_hnbrand_img4)
        val textView4 = findViewById<TextView>(R.id.view_hnbrand_name4)
        val priceView4 = findViewById<TextView>(R.id.view_hnbrand_price4)
        val priceYView4 = findViewById<TextView>(R.id.view_hnbrand_yprice4)
        if (xGoods4 == null) {
            linearLayout4.visibility = View.INVISIBLE
            return
        }
        linearLayout4.visibility = View.VISIBLE
        ImageLoader.loadGoodsImage(imageView4, xGoods4.img)
        textView4.text = xGoods4.name
        bindPrice(xGoods4, priceView4, priceYView4)
        linearLayout4.setOnClickListener(
            HomeNewBrandGoodsClickHandler(
                this,
                xGoods4,
                3
            )
        )
    }

    companion object {
        @JvmStatic
        fun bindPrice(xGoods: HomeXGoods, textView: TextView?, textView2: TextView) {
            var price = 0.0
            var crossedPrice = 0.0
            // A null or unparsable price leaves both values at 0.0. If price parses but
            // crossed_price does not, price keeps its parsed value and crossedPrice stays 0.0.
            try {
                price = xGoods.price!!.toDouble()
                crossedPrice = xGoods.crossed_price!!.toDouble()
            } catch (ex: Exception) {
            }
            // When priceEnable is false, a fixed review text takes the place of the price.
            if (xGoods.priceEnable) {
                textView!!.text = PriceFormatter.format(price)
            } else {
                textView!!.text = "审核中"
            }
            // Show the crossed-out original price only when it is above the current price
            if (xGoods.priceEnable && price > 0.009 && crossedPrice > price) {
                textView2.text = PriceFormatter.format(crossedPrice)
                // ORing in the strike-through flag keeps the paint's other flags intact.
                textView2.paint.flags = textView2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                textView2.visibility = View.VISIBLE
            } else {
                textView2.visibility = View.GONE
            }
        }
    }
}
