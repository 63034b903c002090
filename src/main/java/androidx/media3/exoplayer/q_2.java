/*
 * One object serves three callback interfaces, and which method the host calls depends on the
 * screen it is registered with. The field a then picks the branch inside onCallback and
 * onItemClick, while onRefresh ignores it. onCallback acts only on code 100 and either leaves the
 * live list or fills the live play page. onItemClick selects a tab, or makes one card or one
 * payment method the only checked row.
 */
package androidx.media3.exoplayer;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fuiou.pay.lib.bank.activity.a_2;
import com.gardevan.live.AliIMClass;
import com.lornelio.xbase.ui.load.ILoadRefresh;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.base.XXTabBean;
import com.ralvotro.angpai.bean.pay_bean.PayCardBean;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;
import com.ralvotro.angpai.main.page_home.live_2026.Live06ListActivity;
import com.ralvotro.angpai.main.page_home.live_2026.Live06PlayActivity;
import com.ralvotro.angpai.main.page_home.live_2026.view.Play06TabView;
import com.ralvotro.angpai.module.goods.fragment.DetailFragment;
import com.ralvotro.angpai.module.pay_new.view.CashCardView;
import com.ralvotro.angpai.module.pay_new.view.CashPayListView;

import java.util.List;

import callback.CardSelectCallback;
import paylist.PayListAdapter;

/**
 * Callback of several screens; a picks the screen held in b_3. 13 and 14: the live room's info
 * has loaded (code 100), 15: a live tab was tapped, 16 and 17: a link in a notice (read by
 * SpanClickMovementMethod), 19: the goods whose buy dialog added to the cart, 21: the goods
 * detail page asks for a reload, 23: a bank card was picked, 24: a payment method was picked.
 */
public class q_2 implements OnAppListener.OnHttpListener, BaseQuickAdapter.OnItemClickListener, ILoadRefresh {
    /**
     * The screen acted on; its runtime type depends on a.
     */
    public final Object b_3;
    public final int a;

    /**
     * Takes the target first and the kind second.
     */
    public q_2(Object target, int kind) {
        this.b_3 = target;
        this.a = kind;
    }

    @Override
    public void onCallback(int action, Object... args) {
        // Every code other than 100 is ignored for all kinds.
        if (action != 100) {
            return;
        }
        // Kind 13 hands the list activity and the play class to a_2.s; every other kind treats b_3
        // as a Live06PlayActivity.
        if (a == 13) {
            a_2.s((Live06ListActivity) b_3, Live06PlayActivity.class);
            return;
        }
        Live06PlayActivity activity = (Live06PlayActivity) b_3;
        activity.getTopView().bindData();
        activity.showTab("商品列表");
        AliIMClass.getInstance().userAuth();
        Live06Class live = Live06Class.getInstance();
        // The resurrect check runs only while videoInfo.status is 1.
        if (live.videoInfo.status == 1) {
            live.livePlayView.checkResurrect();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (a) {
            case 15: {
                Play06TabView tabView = (Play06TabView) b_3;
                tabView.setSelection(position);
                // The tab is selected first, and then the tapped tab's name is reported with code
                // 100.
                tabView.getListener().onCallback(100, ((XXTabBean) tabView.tabs.get(position)).name);
                return;
            }
            case 23: {
                // Single choice among the cards; the row's owner learns the new card.
                CashCardView cardView = (CashCardView) b_3;
                List<PayCardBean> cards = cardView.getCardAdapter().getData();
                // With three cards and position 1, isCheck becomes false, true, false, so exactly
                // one card stays checked.
                for (int i = 0; i < cards.size(); i++) {
                    cards.get(i).isCheck = i == position;
                }
                cardView.getCardAdapter().notifyDataSetChanged();
                CardSelectCallback callback = (CardSelectCallback) cardView.cardViewListener;
                // A view with no listener still updates its checks but tells no one.
                if (callback != null) {
                    PayStateBean state = (PayStateBean) callback.payState;
                    // The shared state is changed before the adapter is notified, so the adapter
                    // redraws with the new card.
                    state.selectedCard = cards.get(position);
                    PayListAdapter.notifyPayStateChanged((PayListAdapter) callback.adapter, state);
                }
                return;
            }
            default: {
                CashPayListView listView = (CashPayListView) b_3;
                List<PayStateBean> pays = listView.getPayList();
                // Uses the same single-choice loop as the cards, but reports to no listener.
                for (int i = 0; i < pays.size(); i++) {
                    pays.get(i).isCheck = i == position;
                }
                listView.getPayAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs the same reload for any value of a.
     */
    @Override
    public void onRefresh() {
        ((DetailFragment) b_3).loadData();
    }
}
