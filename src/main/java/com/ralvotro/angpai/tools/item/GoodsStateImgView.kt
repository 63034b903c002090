/*
 * Image frame that stacks, in child order, the picture, a translucent mask, a centred sold-out tag
 * and two empty badge containers at top-start and bottom-end. Both setData overloads reduce their
 * bean to an image URL and a sold-out flag, and show loads the image and toggles the mask and tag
 * together. Children added later draw on top, so anything put in the badge containers sits above
 * the mask.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.tools.ImageLoader

/**
 * 商品图(商品或购物车商品): 图片, 缺货时盖上半透明遮罩和"暂无库存"; mzLayout / giftLayout 留给满赠、赠品角标。
 */
class GoodsStateImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * The child views are public so callers can adjust them or fill the badge containers.
     */
    val imageView = ImageView(context)
    val stateMaskView = View(context)
    val stateTagView = TextView(context)
    val mzLayout = FrameLayout(context)
    val giftLayout = FrameLayout(context)

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // ARGB colour: about 40% opaque black, so the image stays visible under the mask.
        stateMaskView.setBackgroundColor(Color.parseColor("#66000000"))
        addView(stateMaskView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        stateTagView.setTextColor(Color.WHITE)
        stateTagView.text = "暂无库存"
        // sold out shows only once setData says so
        stateMaskView.visibility = GONE
        stateTagView.visibility = GONE
        addView(stateTagView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(mzLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(giftLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setData(bean: Goods?) {
        // A null bean returns early, keeping the previous image and sold-out state.
        if (bean == null) return
        // A quantity of zero or below, negatives included, counts as sold out.
        show(bean.img, bean.quantity <= 0)
    }

    fun setData(bean: CartGoods?) {
        if (bean == null) return
        // Cart items take their picture from thumbnail and their stock from stockNum.
        show(bean.thumbnail, bean.stockNum <= 0)
    }

    private fun show(img: String?, soldOut: Boolean) {
        ImageLoader.loadGoodsImage(imageView, img)
        stateMaskView.visibility = if (soldOut) VISIBLE else GONE
        stateTagView.visibility = if (soldOut) VISIBLE else GONE
    }
}
