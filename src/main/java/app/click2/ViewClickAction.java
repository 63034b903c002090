/*
 * Handles debounced clicks for many screens in one class. kind picks the action and target is cast
 * to the type that action needs, so each pairing must match or the click throws
 * ClassCastException. The actions close a popup, jump to an in-app path through AppUtils, start an
 * activity, or toggle the live danmaku display and its icon. Any kind not listed falls to the VIP
 * popup close.
 */
package app.click2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_home.home.pop.HomeAdvertisementPop;
import com.ralvotro.angpai.main.page_home.home.view.act_list.HomeActView;
import com.ralvotro.angpai.main.page_home.home.view.zx_list.HomeZxView;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.ralvotro.angpai.main.page_min.min.view.KfuEwmPop;
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedyEndPop;
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedyGuizePop;
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedyjiangpinPop;
import com.ralvotro.angpai.main.page_min.vip.pop.VipQuanyiPop;
import com.ralvotro.angpai.main_ywy.page_contxt.ChooseUserActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.signa.SignatureActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyOutView;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyTopView;
import com.ralvotro.angpai.module.place.pop.SureCouponPop;
import com.ralvotro.angpai.module.place.pop.SureGiftPop;
import com.ralvotro.angpai.tools.SingleClickListener;

import app.adapter2.MultiTypeAdapter;
import app.util2.AppUtils;
import live.session.LiveSessionManager;

public final class ViewClickAction extends SingleClickListener {
    public final int kind;
    public final Object target;

    /**
     * Used only for the danmaku toggle. The activity is not stored; only the icon to update is
     * kept.
     */
    public ViewClickAction(BaseLiveActivity baseLiveActivity, ImageView imageView) {
        this.kind = 6;
        this.target = imageView;
    }

    @Override // com.ralvotro.angpai.tools.SingleClickListener
    public final void onNoDoubleClick(View view) {
        switch (this.kind) {
            case 0:
                ((SureCouponPop) this.target).hide();
                return;
            case 1:
                ((SureGiftPop) this.target).hide();
                return;
            case 2:
                // Kinds 2 and 3 open the same path with jump type 5 from different views. Kind 14
                // uses the same jump type with another path.
                AppUtils.jumpByType(((MultiTypeAdapter) this.target).getContext(), 5, "/specialDistrictList?id=31");
                return;
            case 3:
                AppUtils.jumpByType(((HomeZxView) this.target).getContext(), 5, "/specialDistrictList?id=31");
                return;
            case 4:
                ((KfuEwmPop) this.target).hide();
                return;
            case 5:
                ((BaseLiveActivity) this.target).onBackPressed();
                return;
            case 6:
                // init runs before each player access. The state is read after
                // switching, so the icon matches the engine's new state.
                LiveSessionManager switchManager = LiveSessionManager.getInstance();
                switchManager.init();
                switchManager.getLivePlayView().SwitchDanmak();
                int defaultValue = BaseLiveActivity.DEFAULT_VALUE;
                LiveSessionManager stateManager = LiveSessionManager.getInstance();
                stateManager.init();
                if (stateManager.getLivePlayView().IsShowDanmak()) {
                    ((ImageView) this.target).setImageResource(R.drawable.icon_live_play_dm_open);
                    return;
                } else {
                    ((ImageView) this.target).setImageResource(R.drawable.icon_live_play_dm_close);
                    return;
                }
            case 7:
                ((RedyEndPop) this.target).hide();
                return;
            case 8:
                ((RedyGuizePop) this.target).hide();
                return;
            case 9:
                ((RedyjiangpinPop) this.target).hide();
                return;
            case 10:
                MinyCheckView minyCheckView = (MinyCheckView) this.target;
                int defaultType = ChooseUserActivity.DEFAULT_TYPE;
                com.fuiou.pay.lib.bank.activity.a_2.s(minyCheckView.getContext(), ChooseUserActivity.class);
                return;
            case 11:
                MainActivity.startAfterLogout(((MinyOutView) this.target).getContext());
                return;
            case 12:
                MinyTopView minyTopView = (MinyTopView) this.target;
                // The signature text currently shown is passed as the SignatureEdt extra.
                String charSequence = minyTopView.qmText.getText().toString();
                Context context = minyTopView.getContext();
                int defaultCode = SignatureActivity.DEFAULT_CODE;
                Intent intent = new Intent(context, SignatureActivity.class);
                intent.putExtra("SignatureEdt", charSequence);
                context.startActivity(intent);
                return;
            case 13:
                HomeAdvertisementPop homeAdvertisementPop = (HomeAdvertisementPop) this.target;
                // Jumps for the popup's item using the popup's context, then hides the popup.
                AppUtils.jumpByHomeItem(homeAdvertisementPop.getContext(), homeAdvertisementPop.item);
                homeAdvertisementPop.hide();
                return;
            case 14:
                AppUtils.jumpByType(((HomeActView) this.target).getContext(), 5, "/newPromotion");
                return;
            default:
                ((VipQuanyiPop) this.target).hide();
                return;
        }
    }

    /**
     * Stores kind and target as given; nothing checks that they match.
     */
    public ViewClickAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
