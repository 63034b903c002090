/*
 * Binds each row of a recommendation list from a HomeBanner: a title, an optional banner image
 * sized from the screen width, an optional nested three-column goods grid, and a "more" area.
 * Items arrive as Any and are cast to HomeBanner, so the data list must hold only HomeBanner
 * objects. Banner and "more" clicks pass the row's banner to jumpByBanner, and grid clicks open
 * GoodsDetailActivity with the tapped Goods id.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xbase.badge.DisplayUtil
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.module.goods.GoodsDetailActivity
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.SingleClickListener
import android.text.TextUtils

class HomeRecoAdapter(layoutResId: Int, data: MutableList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        val bean = item as HomeBanner
        holder.setText(R.id.reco_title, bean.name)
        if (TextUtils.isEmpty(bean.img)) {
            // setGone's second argument means visible, so false hides the banner and true shows
            // it.
            holder.setGone(R.id.reco_banner, false)
        } else {
            holder.setGone(R.id.reco_banner, true)
            val banner = holder.getView<ImageView>(R.id.reco_banner)
            var lp: ViewGroup.LayoutParams? = null
            lp = banner!!.layoutParams
            val width: Int = mContext.resources.displayMetrics.widthPixels
            // Height keeps a 345:140 ratio against the screen width minus 20dp. For example, at a
            // width of 1080px with 20dp equal to 60px, the height is 1020 * 140 / 345 = 413 after
            // integer division.
            lp.height = (width - DisplayUtil.dp2px(context, 20f)) * 140 / 345
            ImageLoader.loadBanner(banner, bean.img)
            // A new listener is attached on every bind, capturing this row's bean so that a
            // recycled holder never opens an older row's banner.
            banner.setOnClickListener(object : SingleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    AppUtils.jumpByBanner(mContext, bean)
                }

            })
        }
        if (bean.list.isNullOrEmpty()) {
            holder.setGone(R.id.reco_re, false)

        } else {
            holder.setGone(R.id.reco_re, true)
            val list = bean.list
            val re = holder.getView<RecyclerView>(R.id.reco_re)
            // Each bind builds a fresh adapter with type 9 over the row's list. Disabling nested
            // scrolling leaves scrolling to the outer list.
            val reAdapter = MultiTypeGoodsAdapter(9, list)
            re?.adapter = reAdapter
            re?.layoutManager = GridLayoutManager(context, 3)
            re!!.isNestedScrollingEnabled = false
            re.setRecycledViewPool(null)
            reAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // position indexes the list captured at bind time, and each element must be a
                    // Goods or the cast throws.
                    val ginfo = list[position]
                    ginfo as Goods
                    GoodsDetailActivity.start(mContext, ginfo.id)
                }
            })
        }
        // "More" is wired on every row, even when both the banner and the grid are hidden.
        holder.getView<LinearLayout>(R.id.reco_more).setOnClickListener(object : SingleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AppUtils.jumpByBanner(mContext, bean)
            }
        })
    }
}
