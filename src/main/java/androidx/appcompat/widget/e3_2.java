/*
 * Handles only the keyboard action 3. Any other action returns false, leaving the TextView's
 * default handling in place, while a handled action returns true and is consumed. Kinds 1 and 6
 * hide the keyboard and read the field through a_2.j before calling the view's listener. The other
 * listed kinds hand the whole search to a static method of the target's class, and kinds 3, 7 and
 * any unlisted kind go to the fragment in the default branch.
 */
package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralvotro.angpai.main.page_cart.cart_view.CartTopView;
import com.ralvotro.angpai.main.page_home.diy_room.view.DiySearchView;
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsSearchView;
import com.ralvotro.angpai.main.page_home.live_2026.fragment.view.LiveGoodsSearchView;
import com.ralvotro.angpai.main.page_home.zone_all.view.ZoneSearchView;
import com.ralvotro.angpai.main.page_min.information.InformationActivity;
import com.ralvotro.angpai.main_ywy.page_contxt.choose.ChooseSearchView;
import com.ralvotro.angpai.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangSearchView;
import com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy.view.XliangSearchView;
import com.ralvotro.angpai.module.activits.fragment.ActivitsLadderFragment;
import com.ralvotro.angpai.tools.KeyboardUtils;

import com.fuiou.pay.lib.bank.activity.a_2;

/**
 * Runs a screen's search from the keyboard's search key (3, EditorInfo.IME_ACTION_SEARCH); kind
 * picks the screen. Views that report to a listener send code 101 with the trimmed keyword.
 */
public class e3_2 implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public e3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false here lets other actions, such as next or done, behave as usual.
        if (actionId != 3) {
            return false;
        }
        switch (kind) {
            case 1:
                CartTopView topView = (CartTopView) target;
                // The keyboard is hidden before the listener runs, so whatever the callback opens
                // is not covered by it.
                KeyboardUtils.hideKeyboard(topView.getContext());
                topView.getListener().onCallback(101, a_2.j(topView.searchEdit));
                break;
            case 2:
                DiySearchView.search((DiySearchView) target);
                break;
            case 4:
                GoodsSearchView.submitSearch((GoodsSearchView) target);
                break;
            case 5:
                LiveGoodsSearchView.submitSearch((LiveGoodsSearchView) target);
                break;
            case 6:
                ZoneSearchView zoneSearchView = (ZoneSearchView) target;
                KeyboardUtils.hideKeyboard(zoneSearchView.getContext());
                zoneSearchView.getListener().onCallback(101, a_2.j(zoneSearchView.searchInput));
                break;
            case 8:
                InformationActivity.performSearch((InformationActivity) target);
                break;
            case 9:
                ChooseSearchView.submitSearch((ChooseSearchView) target);
                break;
            case 10:
                HuiyuanXliangSearchView.doSearch((HuiyuanXliangSearchView) target);
                break;
            case 11:
                XliangSearchView.search((XliangSearchView) target);
                break;
            // Reached by kinds 3, 7 and every other unlisted kind; all of them reload the ladder
            // fragment instead of searching.
            default:
                ((ActivitsLadderFragment) target).refreshAndLoading();
                break;
        }
        // Every searched kind reports the action as handled.
        return true;
    }
}
