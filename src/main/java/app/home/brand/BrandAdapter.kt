/*
 * Binds one list row that shows a banner image and up to two goods slots, filled from the first
 * two entries of the bean's list. convert casts each item to HomeXActTitle, so an item of any
 * other type throws ClassCastException. Each slot runs the same steps on its own view ids. A
 * slot's click listener gets the goods bean and the slot's position, 0 or 1.
 */
package app.home.brand

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.ActionClickListener
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.home_bean.HomeXActTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.item.GoodsTipsImgView
import kotlin.jvm.internal.g_2

class BrandAdapter(layoutResId: Int, data: List<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as HomeXActTitle
        helper.addOnClickListener(R.id.view_xbrand_img, R.id.view_xbrand_lyout1, R.id.view_xbrand_lyout2)
        ImageLoader.loadImageWithWidth(helper.getView(R.id.view_xbrand_img), bean.img, 350)
        helper.getView<View>(R.id.view_xbrand_img).setOnClickListener(ActionClickListener(23, this, bean))
        // The first slot is filled only when g_2.B(bean.list) returns false and the list has at
        // least one entry. Otherwise the else branch hides the slot.
        if (!g_2.B(bean.list) && bean.list.size > 0) {
            val obj1: HomeXGoods = bean.list[0]
            val lyout = helper.getView<View>(R.id.view_xbrand_lyout1) as LinearLayout
            val image = helper.getView<View>(R.id.view_xbrand_img1) as ImageView
            val errorText = helper.getView<View>(R.id.xbrand_img1_error) as ImageView
            val name = helper.getView<View>(R.id.view_xbrand_name1) as TextView
            val price = helper.getView<View>(R.id.view_xbrand_price1) as TextView
            val yprice = helper.getView<View>(R.id.view_xbrand_yprice1) as TextView
            // The error overlay shows whenever quantity is zero or negative. For example, quantity
            // 0 gives VISIBLE and quantity 3 gives GONE.
            errorText.visibility = if (obj1.quantity > 0) View.GONE else View.VISIBLE
            val goodsTipsImgView = helper.getView<GoodsTipsImgView>(R.id.goods_tip_view1)
            goodsTipsImgView.setData(obj1)
            // This is set back to VISIBLE because a recycled row may have hidden the slot on an
            // earlier bind.
            lyout.visibility = View.VISIBLE
            ImageLoader.loadGoodsImage(image, obj1.img)
            name.text = obj1.name
            AppUtils.setHomeGoodsPriceText(obj1, price, yprice)
            lyout.setOnClickListener(GoodsClickListener(this, obj1, 0))
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the layout. The other
            // slot stays where it was.
            helper.getView<View>(R.id.view_xbrand_lyout1).visibility = View.INVISIBLE
        }
        // The second slot repeats the first with index 1 and the views whose ids end in 2. A list
        // with exactly one entry fills slot one and leaves this slot invisible.
        if (!g_2.B(bean.list) && bean.list.size > 1) {
            val obj1: HomeXGoods = bean.list[1]
            val lyout = helper.getView<View>(R.id.view_xbrand_lyout2) as LinearLayout
            val image = helper.getView<View>(R.id.view_xbrand_img2) as ImageView
            val errorText = helper.getView<View>(R.id.xbrand_img2_error) as ImageView
            val name = helper.getView<View>(R.id.view_xbrand_name2) as TextView
            val price = helper.getView<View>(R.id.view_xbrand_price2) as TextView
            val yprice = helper.getView<View>(R.id.view_xbrand_yprice2) as TextView
            errorText.visibility = if (obj1.quantity > 0) View.GONE else View.VISIBLE
            val goodsTipsImgView = helper.getView<GoodsTipsImgView>(R.id.goods_tip_view2)
            goodsTipsImgView.setData(obj1)
            lyout.visibility = View.VISIBLE
            ImageLoader.loadGoodsImage(image, obj1.img)
            name.text = obj1.name
            AppUtils.setHomeGoodsPriceText(obj1, price, yprice)
            lyout.setOnClickListener(GoodsClickListener(this, obj1, 1))
        } else {
            helper.getView<View>(R.id.view_xbrand_lyout2).visibility = View.INVISIBLE
        }
    }
}
