/*
 * Click handler shared by two controls on VBackPlayActivity, selected by kind. Kind 0 runs the
 * activity's back handling. Any other value performs a click on the activity's switchView, so that
 * view's own click handler does the work.
 */
package live.player;

import android.view.View;

import com.ralvotro.angpai.main.page_home.live.hv_play.video_hf.VBackPlayActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class VBackClickListener extends SingleClickListener {
    public final int kind;
    public final VBackPlayActivity activity;

    public VBackClickListener(VBackPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                activity.switchView.performClick();
                break;
        }
    }
}
