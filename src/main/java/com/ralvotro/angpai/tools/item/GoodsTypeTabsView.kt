/*
 * Builds a wrapping row of image badges for a goods item by mapping each tag code to a drawable
 * and inflating new_tabs_img for it. The list and bean entry points clear the row, decide
 * visibility, and add one badge for each recognised code, while setTabs(text) and addTab append to
 * the existing row instead. A code with no drawable produces no view at all, so unknown tags leave
 * no empty children in the FlexboxLayout. Goods and CartGoods objects are first converted to
 * PopAddBean and read through its label list.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.util.AppUtils
import com.google.android.flexbox.FlexboxLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.base.PopAddBean
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.goods.Goods
import java.util.Arrays

//商品标签新
class GoodsTypeTabsView : BaseXViewGroup {
    lateinit var tabsLayout: FlexboxLayout
    /**
     * The value 1 is a sentinel that keeps the image margins from the layout. Any other value is
     * set as the top margin in pixels and also adds a 4dp right margin.
     */
    var marginTop = 1

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i)

    override fun getLayoutId(): Int {
        return R.layout.view_tabs
    }

    override fun iniView() {
        super.iniView()
        tabsLayout = findViewById(R.id.view_tabs_lyout)
    }

    /**
     * Example: "36" resolves to icon_pai_ms. An empty string or "99" leaves imgvId at 0, so the
     * method returns null and nothing is inflated.
     */
    fun createTabView(tag: String): View? {
        //标签
        var imgvId = 0
        if (!TextUtils.isEmpty(tag)) {
            imgvId = when (tag) {
                "4" -> R.drawable.icon_pai_mz
                "10" -> R.drawable.icon_pai_tj
                "11" -> R.drawable.icon_pai_jms //秒杀
                "12" -> R.drawable.icon_pai_zb //直播
                "14" -> R.drawable.icon_pai_pt //拼团
                "17" -> R.drawable.icon_pai_hg // 换购
                "18" -> R.drawable.icon_pai_zhg //组合购
                "21" -> R.drawable.icon_pai_xt
                "22" -> R.drawable.icon_pai_zhmz //组合满赠
                "36" -> R.drawable.icon_pai_ms
                "37" -> R.drawable.icon_pai_dpmj //单品满减
                "46" -> R.drawable.icon_pai_zf //支付
                "47" -> R.drawable.icon_pai_jjg
                else -> 0
            }
        }

        if (imgvId == 0) return null
        val tag_root: View = inflate(context, R.layout.new_tabs_img, null)
        val tag_img = tag_root.findViewById<ImageView>(R.id.tag_img)
        // If the layout has no tag_img, the root is still returned and added to the row, without
        // an image.
        if (tag_img != null) {
            tag_img.setImageResource(imgvId)
            if (marginTop != 1) {
                val layoutParams: MarginLayoutParams = tag_img.layoutParams as MarginLayoutParams
                layoutParams.topMargin = marginTop
                layoutParams.rightMargin = AppUtils.pxFromDp(4f)
                tag_img.layoutParams = layoutParams
            }
        }
        return tag_root
    }


    fun setTabs(text: String) {
        // Appends through addTab without clearing the row first.
        addTab(0, text)
    }

    fun setTabs(goods: CartGoods?) {
        setTabs(JSONTools.modelAconvertoB(goods, PopAddBean::class.java))
    }

    fun setTabs(goods: Goods?) {
        setTabs(JSONTools.modelAconvertoB(goods, PopAddBean::class.java))
    }

    fun setTabs(list: List<String?>?) {
        // The row is shown whenever the list has any entry, even if no entry maps to a drawable,
        // because visibility is set before the badges are built.
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            tabsLayout.removeAllViews()

            for (tag in list) {
                if (TextUtils.isEmpty(tag)) continue

                val tabView = createTabView(tag.toString())
                tabView?.let { tabsLayout.addView(it) }
            }
        }
    }

    fun setTabs(goods: PopAddBean?) {
        if (goods == null) {
            visibility = View.GONE
        } else {
            val label = goods.label
            // goodsTag is checked here only for emptiness. Badges come from label alone, in list
            // order.
            if (goods.goodsTag.isNullOrEmpty() && label.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                tabsLayout.removeAllViews()

                if (label != null) {
                    for (tag in label) {
                        if (TextUtils.isEmpty(tag)) continue
                        val tabView = createTabView(tag)
                        tabView?.let { tabsLayout.addView(it) }
                    }
                }
            }
        }
    }

    /**
     * The view becomes visible only when a badge was created, so an unknown code leaves visibility
     * unchanged.
     */
    fun addTab(type: Int, tag: String) {
        val tabView = createTabView(tag)
        if (tabView != null) {
            visibility = View.VISIBLE
            tabsLayout.addView(tabView)
        }
    }

    fun setFilterActive(active: Boolean) {

    }

    var filterLabels: List<String> = ArrayList(Arrays.asList("4", "17", "18", "22", "37", "46"))
}
