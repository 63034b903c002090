/*
 * Runs one click action chosen by the kind fixed at construction. Each case casts target to the
 * one type its kind expects, then finishes, hides or searches on it, or hands its context and a
 * screen class to a_2.s. The cast is the only check, so a target that does not match its kind
 * throws ClassCastException only when the button is clicked. Any kind not listed, such as 10,
 * falls to the default branch and treats target as a HomeAdvertisementPop.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.page_home.full_list.FullListActivity;
import com.ralvotro.angpai.main.page_home.home.pop.HomeAdvertisementPop;
import com.ralvotro.angpai.main.page_home.home.view.HomeBaseTopView;
import com.ralvotro.angpai.main.page_min.information.InformationActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.pass_ywy.UpPassActivity;
import com.ralvotro.angpai.module.activits.ExplosiveGoldActivity;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;
import com.ralvotro.angpai.module.goods.view.GDelZuheView;
import com.ralvotro.angpai.module.means.fragment.ExplosiveGoldListFragment;
import com.ralvotro.angpai.module.means.fragment.GoldCoinMeansFragment;
import com.ralvotro.angpai.module.pay_new.pop.HomePlacePop;
import com.ralvotro.angpai.ui.activits.GoldCoinChangeActivity;

/**
 * Click handler of small buttons; kind picks the screen and the action.
 */
public class d implements View.OnClickListener {
    /**
     * The object the chosen case acts on; its runtime type must match kind.
     */
    public final Object target;
    /**
     * Set once, so an instance always performs the same action on every click.
     */
    public final int kind;

    public d(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Each case returns right after its action, so no case falls through into the next.
        switch (kind) {
            case 9:
                // The salesman's way back out of the customer's home page.
                ((Activity) ((HomeBaseTopView) target).getContext()).finish();
                return;
            case 11:
                InformationActivity.performSearch((InformationActivity) target);
                return;
            case 12:
                // Shows or masks the three password fields, keeping each cursor at the end.
                UpPassActivity activity = (UpPassActivity) target;
                // The flag is flipped first, so the icon and all three fields below read the new
                // state; going from masked to shown picks the scan icon and
                // HideReturnsTransformationMethod.
                activity.passwordVisible = !activity.passwordVisible;
                activity.scanView.setImageResource(activity.passwordVisible ? R.drawable.icon_login_psd_scan : R.drawable.icon_login_psd_unscan);
                for (EditText field : new EditText[]{activity.oldPassword, activity.newPassword, activity.confirmPassword}) {
                    field.setTransformationMethod(activity.passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                    a_2.t(field);
                }
                return;
            case 13:
                ((GoodsDetailActivity) target).finish();
                return;
            case 14:
                // Kinds 14 to 16 differ only in the target type and the screen class.
                a_2.s(((GDelZuheView) target).getContext(), FullListActivity.class);
                return;
            case 15:
                a_2.s(((ExplosiveGoldListFragment) target).getContext(), ExplosiveGoldActivity.class);
                return;
            case 16:
                a_2.s(((GoldCoinMeansFragment) target).getContext(), GoldCoinChangeActivity.class);
                return;
            case 17:
                ((HomePlacePop) target).hide();
                return;
            // Catches every unlisted kind, not only one value.
            default:
                ((HomeAdvertisementPop) target).hide();
        }
    }
}
