package androidx.media3.exoplayer

import android.view.View
import callback.CardSelectCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fuiou.pay.lib.bank.activity.a_2
import com.gardevan.live.AliIMClass
import com.lornelio.xbase.ui.load.ILoadRefresh
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.base.XXTabBean
import com.ralvotro.angpai.bean.pay_bean.PayCardBean
import com.ralvotro.angpai.bean.pay_bean.PayStateBean
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class
import com.ralvotro.angpai.main.page_home.live_2026.Live06ListActivity
import com.ralvotro.angpai.main.page_home.live_2026.Live06PlayActivity
import com.ralvotro.angpai.main.page_home.live_2026.view.Play06TabView
import com.ralvotro.angpai.module.goods.fragment.DetailFragment
import com.ralvotro.angpai.module.pay_new.view.CashCardView
import com.ralvotro.angpai.module.pay_new.view.CashPayListView
import paylist.PayListAdapter

/**
 * Callback of several screens; a picks the screen held in b_3. 13 and 14: the live room's info
 * has loaded (code 100), 15: a live tab was tapped, 16 and 17: a link in a notice (read by
 * SpanClickMovementMethod), 19: the goods whose buy dialog added to the cart, 21: the goods
 * detail page asks for a reload, 23: a bank card was picked, 24: a payment method was picked.
 */
class q_2(@JvmField var b_3: Any?, @JvmField var a: Int) : OnAppListener.OnHttpListener,
    BaseQuickAdapter.OnItemClickListener, ILoadRefresh {

    override fun onCallback(action: Int, vararg args: Any?) {
        if (action != 100) return
        if (a == 13) {
            a_2.s(b_3 as Live06ListActivity, Live06PlayActivity::class.java)
            return
        }
        val activity = b_3 as Live06PlayActivity
        activity.topView.bindData()
        activity.showTab("商品列表")
        AliIMClass.getInstance().userAuth()
        val live = Live06Class.getInstance()
        if (live.videoInfo.status == 1) {
            live.livePlayView!!.checkResurrect()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (a) {
            15 -> {
                val tabView = b_3 as Play06TabView
                tabView.setSelection(position)
                tabView.getListener().onCallback(100, (tabView.tabs[position] as XXTabBean).name)
            }
            23 -> {
                // Single choice among the cards; the row's owner learns the new card.
                val cardView = b_3 as CashCardView
                val cards = cardView.cardAdapter.data as List<PayCardBean>
                cards.forEachIndexed { index, card -> card.isCheck = index == position }
                cardView.cardAdapter.notifyDataSetChanged()
                val callback = cardView.cardViewListener as CardSelectCallback? ?: return
                val state = callback.payState as PayStateBean
                state.selectedCard = cards[position]
                PayListAdapter.notifyPayStateChanged(callback.adapter as PayListAdapter, state)
            }
            else -> {
                val listView = b_3 as CashPayListView
                listView.payList.forEachIndexed { index, pay -> pay.isCheck = index == position }
                listView.payAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onRefresh() {
        (b_3 as DetailFragment).loadData()
    }
}
