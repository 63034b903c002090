package splash;

import android.view.View;

import com.ralvotro.angpai.main.page_afront.start.SplashPop;

/**
 * 同意: closes the consent pop and tells the splash screen (code 222), which records the consent
 * and goes on.
 */
public final class OkButtonListener implements View.OnClickListener {
    public final SplashPop pop;

    public OkButtonListener(SplashPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.hide();
        pop.getListener().onCallback(222);
    }
}
