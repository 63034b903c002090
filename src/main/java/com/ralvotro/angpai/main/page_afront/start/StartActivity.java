/*
 * Runs the splash screen. On create it configures the status bar, stores an "UpApp" flag and
 * requests remote config, and initData posts an ActionRunnable one second later. Popup results
 * arrive through onCallback: acceptance records "start_pop" and starts a repeating timer, and
 * refusal closes the activity. The timer lives in splashState.tag, and both jumpToMain and
 * onDestroy cancel it and null the tag. jumpToMain then opens the salesman screen, MainActivity
 * with a deep-link url, or MainActivity on the initial tab.
 */
package com.ralvotro.angpai.main.page_afront.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.g_2;

import com.lornelio.xbase.tools.SPUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_afront.CountdownTask;
import com.ralvotro.angpai.main.page_afront.FrameHeader;
import com.ralvotro.angpai.main_ywy.YwyActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder;
import com.ralvotro.angpai.tools.StatusBarHelper;

import app.device.ActionRunnable;
import app.util2.AppUtils;

import java.util.Timer;

public class StartActivity extends BaseXActivity implements OnAppListener.OnViewChangeListener{
    /**
     * Tab index passed to MainActivity in both of jumpToMain's non-salesman branches.
     */
    public static final int INITIAL_TAB = 0;
    /**
     * Splash timer state. Its tag carries the Timer while one is scheduled and is null after
     * cancellation.
     */
    public FrameHeader splashState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean ishideBar() {
        return false;
    }

    @Override
    public void initCreate(Bundle bundle){
        super.initCreate(bundle);
        StatusBarHelper helper = getImmersionBar();
        helper.navigationBarEnabled = false;
        helper.keyboardEnabled = false;
        helper.applyBarConfig();
        SPUtils.put(MyApp.appContext, "UpApp", true);
        PublicHttp.getInstance().getConfig();
    }
    @Override
    public void initData() {
        super.initData();
        // Handler() with no argument binds to the calling thread's Looper, so this needs a thread
        // that has one, such as the main thread. The runnable runs 1000 ms later.
        new Handler().postDelayed(new ActionRunnable(this, 21), 1000);
    }

    @Override
    public void onCallback(int type, Object... values) {
        switch (type){
            case EventCode.POP_START_YES:
                SPUtils.put(this, "start_pop","ok");
                startSplashTimer();
                break;
            case EventCode.POP_START_NO:
                this.finish();
                break;
        }
    }

    // Starts a one-second countdown timer for the splash screen
    public void startSplashTimer() {
        AnimationBuilder builder = new AnimationBuilder(this, 7);
        FrameHeader newPair = new FrameHeader();
        CountdownTask timerTask = new CountdownTask(newPair);
        newPair.data = new g_2(newPair, 3);
        newPair.values = builder;
        newPair.kind = 1;
        splashState = newPair;
        // A Timer is created only when the tag is empty. Its first run comes after a 0 ms delay,
        // and it then repeats every 1000 ms.
        if (newPair.tag == null) {
            Timer timer = new Timer();
            newPair.tag = timer;
            timer.schedule(timerTask, 0, 1000);
        }
    }

    public void jumpToMain() {
        // Cancelling stops the repeating task before navigating. Nulling the tag lets onDestroy
        // skip a second cancel.
        Timer timer = (Timer) splashState.tag;
        if (timer != null) {
            timer.cancel();
            splashState.tag = null;
        }
        if (AppUtils.isSalesman()) {
            YwyActivity.start(this);
        }else {
            Intent intent = this.getIntent();
            String url = null;
            // The url comes from the "url" query parameter of the launch intent's data URI. For
            // example, a query of url=abc gives "abc". A missing URI, a missing parameter or an
            // empty value falls back to startWithTab.
            if(intent != null && intent.getData() != null){
                url = intent.getData().getQueryParameter("url");
            }
            if(url != null && !url.isEmpty()){
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("current", INITIAL_TAB);
                intent1.putExtra("url",url);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task: it clears
                // the activities above it and delivers this intent to it instead of creating a new
                // instance.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
            }else{
                MainActivity.startWithTab(this, INITIAL_TAB);
            }
        }
        // Finishing on every branch removes the splash screen from the back stack.
        this.finish();
    }

    @Override
    public void onDestroy() {
        // Covers both a timer that was never started and one already cancelled by jumpToMain.
        if (splashState != null && splashState.tag != null) {
            ((Timer) splashState.tag).cancel();
            splashState.tag = null;
        }
        super.onDestroy();
    }

}
