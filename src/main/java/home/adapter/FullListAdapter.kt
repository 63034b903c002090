/*
 * Binds each FullListBean to one row: name, description and an activity time range built from its
 * start and end times, plus a nested three-column grid of the bean's item entries. The row's
 * re_fl_go button is registered as a child click, and taps inside the grid go to
 * FullListItemChildClickListener, which receives both this adapter and the row's bean.
 */
package home.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.home_bean.FullListBean
import com.ralvotro.angpai.tools.DateUtils
import app.home.gallery.HomeMultiTypeAdapter
import kotlin.jvm.internal.g_2

/**
 * 全站-列表
 *
 */
class FullListAdapter(datas: ArrayList<FullListBean>) :
    BaseQuickAdapter<FullListBean, BaseViewHolder>(R.layout.re_full_list, datas) {

    override fun convert(holder: BaseViewHolder, item: FullListBean) {
        val re = item
        holder.setText(R.id.re_fl_title, re.name)
            .setText(R.id.re_fl_msg, re.describe)
            .setText(R.id.re_fl_time,"活动时间："+DateUtils.formatDateTime(re.start_time)+" - "+DateUtils.formatDateTime(re.end_time))
        // The grid is set up only when g_2.B(re.item) is false, and a new adapter and
        // GridLayoutManager are created on every bind.
        if (!g_2.B(re.item)) {
            val recyclerView=holder.getView<RecyclerView>(R.id.re_fl_re)
            val imgAdapter = HomeMultiTypeAdapter(8, re.item!!)
            recyclerView.adapter =imgAdapter
            val gridLayoutManager = GridLayoutManager(mContext, 3)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.isNestedScrollingEnabled = false
            imgAdapter.setOnItemChildClickListener(FullListItemChildClickListener(this, re))
        }
        holder.addOnClickListener(R.id.re_fl_go)
    }
}
