/*
 * Click handler shared by two controls on HBackPlayActivity, selected by kind. Kind 0 runs the
 * activity's back handling. Any other value opens VBackPlayActivity for a result with request code
 * 101 and a fade transition, but only while the shared player singleton holds a video.
 */
package live.player;

import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.live_bean.VideoListHBBean;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_hf.VBackPlayActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class HBackClickListener extends SingleClickListener {
    public final int kind;
    public final HBackPlayActivity activity;

    public HBackClickListener(HBackPlayActivity activity, int kind) {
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
                // The video bean lives in obj of the PlayerManager singleton. Calling getInstance
                // here also creates the singleton and its video view if they do not exist yet.
                if ((VideoListHBBean) PlayerManager.getInstance().obj != null) {
                    Intent intent = new Intent(activity, VBackPlayActivity.class);
                    activity.startActivityForResult(intent, 101);
                    activity.overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
                }
                break;
        }
    }
}
