package splash;

import android.view.View;

import com.ralvotro.angpai.main.page_afront.start.SplashPop;

/**
 * 不同意: closes the consent pop and tells the splash screen (code 111), which closes the app.
 */
public final class NoButtonListener implements View.OnClickListener {
    public final SplashPop pop;

    public NoButtonListener(SplashPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.hide();
        pop.getListener().onCallback(111);
    }
}
