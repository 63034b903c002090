/*
 * Shows a guide screen that loops a video and offers a back control, whose click is handled by a
 * ClickDispatcher. initListener uses backLayout, which initView assigns, so initListener depends
 * on initView having run first. The activity's onPause, onResume and onDestroy are each passed on
 * to the video view after the superclass call, which ties playback to the activity lifecycle.
 */
package com.ralvotro.angpai.main.page_afront.start;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.AppManager;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;

public class GuideActivity extends BaseXActivity {

    public LinearLayout backLayout;
    public ExoVideoView videoView;
    /**
     * Time of the last back press that showed the toast. It starts at zero, so the first press
     * always shows the toast.
     */
    public long lastBackTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean ishideBar() {
        return false;
    }
    @Override
    public void initListener(){
        super.initListener();
        backLayout.setOnClickListener(new ClickDispatcher(this,29));
    }
    @Override
    public void initView(){
        super.initView();
        backLayout = this.<LinearLayout>findViewById(R.id.gui_back);
        videoView = this.<ExoVideoView>findViewById(R.id.gui_play);
        videoView.setVisHP(false);
        videoView.setIsLoop(true);
        videoView.setData("https://media.w3.org/2010/05/sintel/trailer.mp4");
        videoView.play();
    }

    // A second back press within two seconds exits the app
    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000. A press at 11500 gives 1500, which is under
        // 2000, so the app exits. A press at 12500 instead gives 2500, shows the toast again and
        // restarts the window.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            AppManager.getInstance().AppExit();
        } else {
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.onResume();
    }
}
