package home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.FullListBean
import com.ralvotro.angpai.module.goods.GoodsDetailActivity
import com.ralvotro.angpai.tools.item.GoodsItemGo

/**
 * Goods grid of one full-site activity row: the cart button opens the add-to-cart pop, the goods
 * opens its detail page.
 */
class FullListItemChildClickListener(val listAdapter: FullListAdapter, val bean: FullListBean) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val goods = adapter!!.data[position] as Goods
        when (view.id) {
            R.id.full2_add -> GoodsItemGo.showAddPop(view.context, goods, null)
            R.id.full2_lyout -> if (!GoodsItemGo.openSpecialGoods(view.context, goods)) {
                GoodsDetailActivity.start(view.context, goods.id)
            }
        }
    }
}
