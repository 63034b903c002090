/*
 * Routes a click to one of many screens, popups and views through a single View.OnClickListener.
 * The constructor stores a target object and a kind number. onClick switches on the kind, casts
 * the target to the class that branch expects and calls into it. A branch may open a screen,
 * toggle a panel, reload a list, dismiss or finish the target, or pass the clicked View to a
 * static handler of the target's class. Whoever builds the listener fixes the pairing of kind and
 * target, and onClick keeps no other state.
 */
package app.click;

import android.view.View;


import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.xui.load.DefaultLoad;
import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.base.load.YygLoad;
import com.ralvotro.angpai.bean.common.OrderCommon;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.DosageFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.GuigMainFragment;
import com.ralvotro.angpai.main.page_home.home.view.ms_list.HomeMsView;
import com.ralvotro.angpai.main.page_home.home.view.msx_list.HomeXMsView;
import com.ralvotro.angpai.module.activits.SeckillActivity;
import com.ralvotro.angpai.module.activits.fragment.ActivitsLadderFragment;
import com.ralvotro.angpai.module.activits.fragment.OrderListFragment;
import com.ralvotro.angpai.module.columnclinic.dialog.HintClinicPop;
import com.ralvotro.angpai.module.columncx.item.ColumnItemFragment;
import com.ralvotro.angpai.module.means.fragment.PointsFragment;
import com.ralvotro.angpai.module.means.fragment.RedPacketFragment;
import com.ralvotro.angpai.module.order.OrderDetailActivity;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;
import com.ralvotro.angpai.module.pay_new.pop.CardPayCodePop;
import com.ralvotro.angpai.module.pay_new.view.CashCardView;
import com.ralvotro.angpai.module.pay_new.view.PayResultCallback;
import com.ralvotro.angpai.module.qr.CaptureActivity;
import com.ralvotro.angpai.ui.activits.CommonListActivity;
import com.ralvotro.angpai.web.CommonWebActivity;
import com.ralvotro.angpai.web.base.BaseWebActivity;

import callback.CardSelectCallback;
import paylist.PayListAdapter;
import app.util2.AppUtils;

public final class ClickDispatcher
        implements View.OnClickListener {
    /**
     * Selects the branch in onClick; a kind with no case, such as 4, makes a click do nothing.
     */
    public final int kind;
    /**
     * Cast in onClick to the class of the chosen branch, so a target that does not match its kind
     * throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second.
     */
    public ClickDispatcher(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                ((HintClinicPop) obj2).getListener().onCallback(1);
                return;
            case 1: {
                HomeMsView homeMsView = (HomeMsView) obj2;
                // SeckillActivity opens only when redirectIfNotLoggedIn returns false; a true
                // result ends the click here with nothing else done.
                if (!AppUtils.redirectIfNotLoggedIn(homeMsView.getContext())) {
                    SeckillActivity.start(homeMsView.getContext());
                    return;
                }
                return;
            }
            case 2:
                // Passes both the target and the clicked View to a static handler of the target's
                // class, as kinds 3, 8, 9 and 21 also do.
                DefaultLoadView.onViewClick((DefaultLoadView) obj2, view);
                return;
            case 3:
                DefaultLoad.onViewClick((DefaultLoad) obj2, view);
                return;
            case 7:
                ((ExoVideoView) obj2).togglePlayPause();
                return;
            case 8:
                // Same pattern as kind 3, but for a different class that shares the simple name
                // DefaultLoad, hence the fully qualified name.
                com.ralvotro.angpai.base.load.DefaultLoad.onViewClick((com.ralvotro.angpai.base.load.DefaultLoad) obj2, view);
                return;
            case 9:
                YygLoad.onViewClick((YygLoad) obj2, view);
                return;
            case 10:
                ((DosageFragment) obj2).toggleOpen(view);
                return;
            case 11:
                ((GuigMainFragment) obj2).toggleOpen(view);
                return;
            case 12:
                ((ActivitsLadderFragment) obj2).refreshAndLoading();
                return;
            case 13:
                ((OrderListFragment) obj2).refreshAndLoading();
                return;
            case 14:
                ((ColumnItemFragment) obj2).refreshAndLoading();
                return;
            case 15:
                // Opens a fixed web page in CommonWebActivity, using the fragment's context.
                CommonWebActivity.launchWithUrl(((PointsFragment) obj2).getContext(), "https://appweb.example/#/pointsMall");
                return;
            case 16:
                CommonListActivity.start(((RedPacketFragment) obj2).getContext(), 5, true);
                return;
            case 17: {
                CashRegisterPayActivity cashRegisterPayActivity = (CashRegisterPayActivity) obj2;
                OrderCommon orderCommon = cashRegisterPayActivity.orderCommon;
                // Only an existing order whose type is 1 opens the order detail screen, keyed by
                // its order number; a null order or any other type makes the click do nothing.
                if (orderCommon != null) {
                    if (orderCommon.getOrderType() == 1) {
                        OrderDetailActivity.start(cashRegisterPayActivity, cashRegisterPayActivity.orderCommon.getOrderNumber());
                        return;
                    }
                }
                return;
            }
            case 18:
                ((CardPayCodePop) obj2).dismiss();
                return;
            case 19: {
                // The card view's listener is read at click time, so a listener set after this
                // dispatcher was built is still used; when none is set the click is ignored.
                PayResultCallback callback = ((CashCardView) obj2).cardViewListener;
                if (callback != null) {
                    // Treats the listener as a CardSelectCallback and forwards its stored adapter
                    // and pay state to PayListAdapter.notifyPayStateChanged.
                    CardSelectCallback cardCallback = (CardSelectCallback) callback;
                    PayListAdapter.notifyPayStateChanged((PayListAdapter) cardCallback.adapter, (PayStateBean) cardCallback.payState);
                    return;
                }
                return;
            }
            case 20:
                ((CaptureActivity) obj2).finish();
                return;
            case 21:
                BaseWebActivity.onViewClick((BaseWebActivity) obj2, view);
                return;
            case 22:
                // Jumps by type 5 to a fixed in-app path using the view's context; both values are
                // passed as they stand.
                AppUtils.jumpByType(((HomeXMsView) obj2).getContext(), 5, "/specialDistrictList?id=32");
                return;
            case 23:
                ((CommonWebActivity) obj2).refresh();
                return;
        }
    }
}
