/*
 * Binds each row to a PlaceGift: it sets the title and description text, then builds a nested
 * vertical list of gifts served by a new GiftAdapter2. When a row has more than three gifts,
 * bean.isExpand chooses between the first three and the whole list, and it also sets the toggle's
 * label and its down or up icon. Shorter lists show every gift and hide the toggle.
 */
package app.place.gift

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.click2.ActionDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.place_bean.PlaceGift
import kotlin.jvm.internal.g_2

class GiftAdapter(layoutResId: Int, data: List<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    @JvmField
    var listener: GiftItemChildClickListener? = null
    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as PlaceGift
        helper.setText(R.id.tv_title, bean.name)
        helper.setText(R.id.tv_desc, bean.describe)
        // A fresh list is built on each bind. addAll copies the elements, so the child adapter
        // never holds a subList view of bean.gift.
        val list: MutableList<Any> = ArrayList()
        // For example, 5 gifts collapsed shows gifts 0 to 2, and expanded shows all 5. With
        // exactly 3 gifts the toggle is hidden. In this library setGone(id, true) leaves the view
        // visible and false makes it GONE.
        if (!g_2.B(bean.gift) && bean.gift.size > 3) {
            helper.setGone(R.id.ll_more, true)
            if (!bean.isExpand) {
                list.addAll(bean.gift.subList(0, 3))
                helper.setText(R.id.tv_more_text, "展开更多")
                helper.getView<View>(R.id.ll_more).findViewById<ImageView>(R.id.iv_more_icon).setImageResource(R.drawable.icon_down_2)
            } else {
                list.addAll(bean.gift)
                helper.setText(R.id.tv_more_text, "点击收起")
                helper.getView<View>(R.id.ll_more).findViewById<ImageView>(R.id.iv_more_icon).setImageResource(R.drawable.icon_up_2)
            }
        } else {
            if (!g_2.B(bean.gift)) {
                list.addAll(bean.gift)
            }
            helper.setGone(R.id.ll_more, false)
        }
        val giftItemsRecycle = helper.getView<RecyclerView>(R.id.rv_gift_items)
        // Disabling nested scrolling keeps the inner list from scrolling on its own inside the
        // outer one.
        giftItemsRecycle.isNestedScrollingEnabled = false
        giftItemsRecycle.isNestedScrollingEnabled = false
        // Recycled row views keep their layout manager, so one is created only the first time this
        // RecyclerView is bound.
        if (giftItemsRecycle.layoutManager == null) {
            giftItemsRecycle.layoutManager = LinearLayoutManager(mContext)
        }
        // Turning off change animations stops rebinds from cross-fading items. The cast throws
        // ClassCastException if the animator is not a SimpleItemAnimator.
        if (giftItemsRecycle.itemAnimator != null) {
            ((giftItemsRecycle.itemAnimator) as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // A new child adapter is built on every bind, so the nested list always matches the list
        // computed above.
        val giftAdapter2 = GiftAdapter2(R.layout.item_gift_good, list)
        giftItemsRecycle.adapter = giftAdapter2
        giftAdapter2.setOnItemChildClickListener(ActionDispatcher(this, 5))
        // convert only reads bean.isExpand. A tap on the toggle, delivered through this
        // registration, changes the shown gifts only if the handler flips that flag and the row is
        // bound again.
        helper.addOnClickListener(R.id.ll_more)
    }

    fun setOnGiftItemChildClickListener(listener: GiftItemChildClickListener?) {
        this.listener = listener
    }
}
