/*
 * Runs one of several jobs picked by type, reading holder, primary and secondary as whatever that
 * type needs, so a task built with the wrong objects fails when run. Types 0 and 1 apply
 * HomeColorBean colors and images to a home fragment's views. Types 3, 5 and 7 rebuild a
 * LinearLayout as a row of goods items, and type 4 builds a title image and up to two goods. Type
 * 6 runs a Callable and posts its result through a Handler, type 8 parses a response into a
 * ResponseCallback, and every other type steps a ScrollBehavior fling, reposting itself each frame
 * until it ends.
 */
package com.ralvotro.angpai.main.page_home.home.z_one_home

import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lornelio.xbase.badge.DisplayUtil
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.home_bean.HomeColorBean
import com.ralvotro.angpai.bean.home_bean.HomeDiyTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.item.GoodsTipsImgView
import app.adapter.ActionClickListener
import app.adapter2.MultiTypeAdapter
import app.permission.DeferredTask
import app.util.AppUtils
import java.util.concurrent.Callable as ResultCallable
import util.ResultConsumer as ResultListener
import response.ResponseCallback
import response.ResponseParser
import behavior.ScrollBehavior

class HomeUiTask : Runnable {
    /**
     * Picks the branch in run; 2 and any value not listed fall to the fling branch.
     */
    val type: Int
    /**
     * The three slots have no fixed type: for example type 6 needs a Callable, a result listener
     * and a Handler, and the fling branch needs a CoordinatorLayout, a View and a ScrollBehavior.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var holder: Any? = null

    /**
     * Takes the same four values as the next constructor but in a different order; both set every
     * field.
     */
    constructor(holder: Any?, type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.holder = holder
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * secondary accepts only a String here, which matches type 8, where primary and secondary are
     * both read as String?.
     */
    constructor(primary: Any?, secondary: String?, holder: Any?, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.holder = holder
    }

    /**
     * Defaults type to 6 and leaves the slots null; they are vars and must be set before run,
     * since type 6 casts holder to Handler outside its try and a null there throws.
     */
    constructor() {
        type = 6
    }

    override fun run() {
        when (type) {
            0->{

                (holder as HomeFragment).apply{
                    (primary as HomeColorBean?)?.apply {
                        // An empty color leaves the background as it is, but the image below is
                        // loaded either way; text that Color.parseColor cannot read makes it throw
                        // IllegalArgumentException out of run.
                        if (!TextUtils.isEmpty(color))  {
                            bgLayout.setBackgroundColor(Color.parseColor(color))
                        }
                        (ImageLoader.loadImageOrClearPlain(topImage, img))
                    }
                    (secondary as HomeColorBean?)?.apply {
                        if (!TextUtils.isEmpty(color))  {
                            // Selected text, unselected text and the indicator all get this one
                            // color.
                            tabLayout.setTextSelectColor(Color.parseColor(color))
                            tabLayout.setTextUnselectColor(Color.parseColor(color))
                            tabLayout.setIndicatorColor(Color.parseColor(color))
                           }
                    }
                }
            }
            1->{

                (holder as com.ralvotro.angpai.main.page_home.home.z_tow_home.HomeFragment).apply{
                    (primary as HomeColorBean?)?.apply {
                        if (!TextUtils.isEmpty(color))  {
                            bgLayout.setBackgroundColor(Color.parseColor(color))
                        }
                        (ImageLoader.loadImageOrClearPlain(topImage, img))
                    }
                    (secondary as HomeColorBean?)?.apply {
                        TextUtils.isEmpty(color)
                    }
                }
            }

            3-> {
                (primary as LinearLayout).apply {
                    removeAllViews()
                    // The row is rebuilt from scratch on each run. Before the layout is measured,
                    // width is 0, which makes wi negative.
                    for (i in 0 until (secondary as List<HomeXGoods>).size) {

                        val width: Int = this.width
                        val adapter: DakaClientAdapter = holder as DakaClientAdapter
                        val mg = width - DisplayUtil.dp2px(adapter.context, 30f)
                        // If 30dp comes to 90px on a 1080px row, mg = 1080 - 90 = 990 and wi =
                        // 330, so three items with 15px right margins take 1035px.
                        var wi = mg / 3
                        // addView attaches the inflated view with these params (MATCH_PARENT
                        // height, 5dp right margin); the params set on bgll below affect bgll
                        // itself.
                        val params = LinearLayout.LayoutParams(wi, ViewGroup.LayoutParams.MATCH_PARENT)
                        params.rightMargin = DisplayUtil.dp2px(adapter.context, 5f)
                        val bean: HomeXGoods = (secondary as List<HomeXGoods>).get(i)
                        val view = View.inflate(adapter.context, R.layout.re_home_mini_item, null)
                        val bgll = view.findViewById<LinearLayout>(R.id.re_rco_root)
                        val tips: GoodsTipsImgView = view.findViewById(R.id.goods_tip_view)

                        val img = view.findViewById<ImageView>(R.id.re_rco_img)
                        val name = view.findViewById<TextView>(R.id.re_rco_name)

                        val specification = view.findViewById<TextView>(R.id.re_rco_des)
                        val price = view.findViewById<TextView>(R.id.re_rco_price)
                        val price_0 = view.findViewById<TextView>(R.id.re_rco_price_0)

                        tips.setData(bean)

                        // Type 3 passes code 14 to ActionClickListener with the adapter and bean;
                        // types 5 and 7 pass 18 and 22 in the same way.
                        bgll.setOnClickListener(
                            ActionClickListener(
                                14,
                                adapter,
                                bean
                            )
                        )

                        val margin = DisplayUtil.dp2px(adapter.context, 5f)
                        val rootParams = bgll.layoutParams
                        // A view inflated with no parent may carry no layout params, so a
                        // MarginLayoutParams with the same width and margin is built when the
                        // existing params are not of that kind.
                        if (rootParams is ViewGroup.MarginLayoutParams) {
                            rootParams.width = wi
                            rootParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            rootParams.rightMargin = margin
                            bgll.layoutParams = rootParams
                        } else {
                            val re = ViewGroup.MarginLayoutParams(wi,ViewGroup.LayoutParams.MATCH_PARENT)
                            re.rightMargin = margin
                            bgll.layoutParams = re
                        }



                        ImageLoader.loadGoodsImage(img, bean.img)
                        name.text = bean.name
                        specification.text = bean.specification
                        AppUtils.setHomeGoodsPriceText(bean, price, price_0)
                        addView(view, params)
                    }

                }
            }
            4 -> {
                (primary as LinearLayout).apply {
                    removeAllViews()

                        val width: Int = this.width
                        val height: Int = height
                        // Before the first layout, width is 0 and nothing is added, so the row
                        // stays empty after removeAllViews.
                        if (width > 0) {
                            val adapter: DakaClientAdapter = holder as DakaClientAdapter
                            val margin = DisplayUtil.dp2px(
                                adapter.context,
                                10f
                            )
                            val margin1 = DisplayUtil.dp2px(
                                adapter.context,
                                5f
                            )

                            // Splits the row into three equal columns after two 10dp outer margins
                            // and two 5dp gaps: if these are 30px and 15px, a 1080px row gives mg
                            // = 1080 - 60 - 30 = 990 and itemWidth = 330.
                            val mg = width - margin * 2 - margin1 * 2
                            val itemWidth = mg / 3
                            var newlap = LinearLayout.LayoutParams(
                                itemWidth,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            newlap.leftMargin = margin
                            newlap.bottomMargin = margin

                            // secondary must be a HomeDiyTitle; its image view is added first
                            // whenever width > 0, even when its list is empty.
                            val diy = secondary as HomeDiyTitle
                            addView(DakaClientAdapter.buildDiyImageView(adapter, diy), newlap)

                            if (!kotlin.jvm.internal.g_2.B(diy.list)) {
                                // At most two goods follow the title image
                                val list = if (diy.list.size > 2) {
                                    diy.list.subList(0, 2)
                                } else {
                                    diy.list
                                }
                                for (index in list.indices) {
                                    newlap =
                                        LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT)
                                    // Each goods item is set off from the one before by a 5dp left
                                    // margin, where the title image had 10dp.
                                    newlap.leftMargin = margin1
                                    newlap.bottomMargin = margin
                                    // Only the second of two goods gets the 10dp right margin, so
                                    // with the example sizes 30 + 330 + 15 + 330 + 15 + 330 + 30
                                    // fills the 1080px exactly. With a single good, the row ends
                                    // without it.
                                    if (index == list.size - 1 && list.size == 2) {
                                        newlap.rightMargin = margin
                                    }
                                    addView(
                                        DakaClientAdapter.buildGoodsItemView(
                                            adapter,
                                            list[index]
                                        ), newlap
                                    )
                                }
                            }
                    }
                }

            }

            5 -> {
                (primary as LinearLayout).apply {
                    removeAllViews()
                    // Builds the same items as type 3, but only bgll gets the width and margin,
                    // and the view is added without params, so the row uses the view's own params
                    // or the LinearLayout defaults.
                    for (i in 0 until (secondary as List<HomeXGoods>).size) {

                        val width: Int = this.width
                        val adapter: DakaClientAdapter = holder as DakaClientAdapter
                        val mg = width - DisplayUtil.dp2px(adapter.context, 30f)
                        val wi = mg / 3
                        val bean: HomeXGoods = (secondary as List<HomeXGoods>).get(i)
                        val view = View.inflate(adapter.context, R.layout.re_home_mini_item, null)
                        val bgll = view.findViewById<LinearLayout>(R.id.re_rco_root)
                        val tips: GoodsTipsImgView = view.findViewById(R.id.goods_tip_view)

                        val img = view.findViewById<ImageView>(R.id.re_rco_img)
                        val name = view.findViewById<TextView>(R.id.re_rco_name)

                        val specification = view.findViewById<TextView>(R.id.re_rco_des)
                        val price = view.findViewById<TextView>(R.id.re_rco_price)
                        val price_0 = view.findViewById<TextView>(R.id.re_rco_price_0)

                        tips.setData(bean)

                        bgll.setOnClickListener(
                            ActionClickListener(
                                18,
                                adapter,
                                bean
                            )
                        )

                        val margin = DisplayUtil.dp2px(adapter.context, 5f)
                        val params = bgll.layoutParams
                        if (params is ViewGroup.MarginLayoutParams) {
                            params.width = wi
                            params.rightMargin = margin
                            bgll.layoutParams = params
                        } else {
                            // The fallback params use WRAP_CONTENT height, where type 3 uses
                            // MATCH_PARENT.
                            ViewGroup.MarginLayoutParams(
                                wi,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                rightMargin = margin
                                bgll.layoutParams = this
                            }
                        }

                        ImageLoader.loadGoodsImage(img, bean.img)
                        name.text = bean.name
                        specification.text = bean.specification
                        AppUtils.setHomeGoodsPriceText(bean, price, price_0)
                        addView(view)

                    }

                }
            }
            6 -> {
                var result: Any?
                try {
                    // The Callable runs on whichever thread calls run. Any Exception, including a
                    // failed cast of primary, leaves result null, so the listener sees null both
                    // for a failure and for a null result.
                    result = (primary as ResultCallable<*>).call()
                } catch (e: Exception) {
                    // The result goes to holder's thread as a DeferredTask with code 11 and
                    // secondary as its listener; a null or wrong holder throws, since the cast is
                    // outside the try.
                    result = null
                }

                (holder as Handler).post(
                    DeferredTask(
                        11,
                        secondary as ResultListener?,
                        result
                    )
                )
            }
            7 -> {
                (primary as LinearLayout).apply {
                    removeAllViews()
                    for (i in 0 until (secondary as List<HomeXGoods>).size) {
                        val width: Int = this.width
                        // Same as type 5 except that holder is a MultiTypeAdapter and the click
                        // code is 22.
                        val adapter: MultiTypeAdapter = holder as MultiTypeAdapter
                        val mg = width - DisplayUtil.dp2px(adapter.context, 30f)
                        val wi = mg / 3
                        val bean: HomeXGoods = (secondary as List<HomeXGoods>).get(i)
                        val view = View.inflate(adapter.context, R.layout.re_home_mini_item, null)
                        val bgll = view.findViewById<LinearLayout>(R.id.re_rco_root)
                        val goods_tip_view: GoodsTipsImgView = view.findViewById(R.id.goods_tip_view)

                        val img = view.findViewById<ImageView>(R.id.re_rco_img)
                        val name = view.findViewById<TextView>(R.id.re_rco_name)
                        val specification = view.findViewById<TextView>(R.id.re_rco_des)
                        val price = view.findViewById<TextView>(R.id.re_rco_price)
                        val price_0 = view.findViewById<TextView>(R.id.re_rco_price_0)


                        goods_tip_view.setData(bean)
                        bgll.setOnClickListener(
                            ActionClickListener(
                                22,
                                adapter,
                                bean
                            )
                        )

                        val margin = DisplayUtil.dp2px(adapter.context, 5f)
                        val params = bgll.layoutParams
                        if (params is ViewGroup.MarginLayoutParams) {
                            params.width = wi
                            params.rightMargin = margin
                            bgll.layoutParams = params
                        } else {
                            ViewGroup.MarginLayoutParams(
                                wi,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                rightMargin = margin
                                bgll.layoutParams = this
                            }

                        }

                        ImageLoader.loadGoodsImage(img, bean.img)
                        name.text = bean.name
                        specification.text = bean.specification
                        AppUtils.setHomeGoodsPriceText(bean, price, price_0)
                        addView(view)

                    }
                }
            }
            8->{
                (holder as ResponseCallback).apply {
                    try {
                        // An Exception from parse or from onResult itself goes to onFailure, so
                        // onFailure can follow an onResult call for the same response.
                        onResult(ResponseParser.parse(primary as String?, secondary as String?))
                    } catch (e: java.lang.Exception) {
                        onFailure(e)
                    }
                }
            }
            else -> {
                // Fling step: move the header while scrolling
                val view = secondary as View?
                view?.also {
                    (holder as ScrollBehavior).apply {
                        val scroller = scroller
                        // With no scroller, the task ends without moving the header, and primary
                        // is not read.
                        if (scroller != null) {
                            val parent = primary as CoordinatorLayout
                            // computeScrollOffset advances the scroller and returns false once it
                            // has finished, which ends the chain of reposts.
                            if (scroller.computeScrollOffset()) {
                                setHeaderOffset(parent, it, scroller.currY)
                                // Reposts this same task for the next animation frame, so each
                                // frame moves the header to the scroller's current y until the
                                // scroll ends.
                                it.postOnAnimation(this@HomeUiTask)
                            }
                        }
                    }
                }
            }
        }
    }

}
