/*
 * Shows up to three promo images, taken from the first entry of item.mainpushappB, mainpushappC
 * and mainpushappD. initListener finds the three ImageViews and sizes their container from the
 * screen width. setData uses those lateinit fields, so it must run after initListener. setData
 * hides the whole view when all three lists are empty. Otherwise each image slot is filled or
 * blanked on its own, and the tap handler gets the item plus the slot index 0, 1 or 2.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.home_bean.NewHomeItem
import com.ralvotro.angpai.tools.ImageLoader
import app.util.AppUtils

class HomeTopImgView:BaseXViewGroup {
    lateinit var topImg1: ImageView
    lateinit var topImg2: ImageView
    lateinit var topImg3: ImageView
    lateinit var container: LinearLayout

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int = R.layout.view_home_topimg


    /**
     * Unlike the sibling views, this override does not call super and only starts the view hidden.
     */
    override fun iniCreate(context: Context?) {
        visibility = GONE
    }

    override fun initListener() {
        super.initListener()
        container = findViewById(R.id.view_timg_lyout)
        topImg1 = findViewById(R.id.view_timg_img1)
        topImg2 = findViewById(R.id.view_timg_img2)
        topImg3 = findViewById(R.id.view_timg_img3)

        // screen width minus 20dp, height kept at a 0.41 ratio of the width
        val dm = resources.displayMetrics.widthPixels
        val lp = container.layoutParams
        lp.width = dm - AppUtils.pxFromDp(context,20f)
        // Example: if the screen is 1080px wide and pxFromDp returns 60 for 20dp, the width is
        // 1020 and the height is (1020 * 0.41).toInt() = 418.
        lp.height = (lp.width * 0.41).toInt()
        container.layoutParams = lp
    }

    fun setData(item: NewHomeItem) {
        if (item.mainpushappB.isNullOrEmpty() &&
            item.mainpushappD.isNullOrEmpty() &&
            item.mainpushappC.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // INVISIBLE rather than GONE keeps the empty slot's space, so the other images stay in
        // their positions.
        when {
            item.mainpushappB.isNullOrEmpty() -> {
                topImg1.visibility = INVISIBLE
            }
            else -> {
                // Only the first entry of each list is shown, loaded at a width of 350. The
                // non-null assertion holds because the branch above has already ruled out null and
                // empty.
                ImageLoader.loadImageWithWidth(topImg1, item.mainpushappB!![0].img, 350)
                topImg1.visibility = VISIBLE
                topImg1.setOnClickListener(HomeTopImgClickListener(this, item, 0))
            }
        }
        when{
            item.mainpushappC.isNullOrEmpty() -> {
                topImg2.visibility = INVISIBLE
            }
            else -> {
                // The second slot uses list C and the third uses list D, so the slot indexes 1 and
                // 2 passed to HomeTopImgClickListener stand for C and D.
                ImageLoader.loadImageWithWidth(topImg2, item.mainpushappC!![0].img, 350)
                topImg2.visibility = VISIBLE
                topImg2.setOnClickListener(HomeTopImgClickListener(this, item, 1))
            }
        }

        when{
            item.mainpushappD.isNullOrEmpty() -> {
                topImg3.visibility = INVISIBLE
            }
            else -> {
                ImageLoader.loadImageWithWidth(topImg3, item.mainpushappD!![0].img, 350)
                topImg3.visibility = VISIBLE
                topImg3.setOnClickListener(HomeTopImgClickListener(this, item, 2))
            }
        }
    }


}
