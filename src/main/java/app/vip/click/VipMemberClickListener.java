/*
 * Click handler for a membership popup whose behavior is picked by a fixed action code.
 */
package app.vip.click;

import android.view.View;

import com.ralvotro.angpai.main.page_min.vip.pop.VipGmaiPop;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.web.CommonWebActivity;

import toast.ToastUtils;

public final class VipMemberClickListener extends SingleClickListener {

    public final int action;
    public final VipGmaiPop pop;

    public VipMemberClickListener(VipGmaiPop p, int act) {
        action = act;
        pop = p;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Action 1 shows a message and closes the popup, action 0 opens the member services page
        // and leaves the popup open, and any other value only closes it.
        switch (action) {
            case 1:
                ToastUtils.show("暂未配置支付");
                pop.hide();
                break;
            case 0:
                String url = "https://appweb.example/#/MemberServices";
                CommonWebActivity.launchWithUrl(pop.getContext(), url);
                break;
            default:
                pop.hide();
        }
    }
}
