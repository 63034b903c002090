package splash;

import android.view.View;

import com.ralvotro.angpai.main.page_afront.start.SplashPop;
import com.ralvotro.angpai.tools.NoUnderlineClickableSpan;
import com.ralvotro.angpai.web.CommonWebActivity;

/**
 * The 《隐私政策》 link of the consent pop: opens the privacy policy page, as the login page does.
 */
public final class AgreementSpan extends NoUnderlineClickableSpan {
    public final SplashPop pop;

    public AgreementSpan(SplashPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        CommonWebActivity.launchWithTitle(pop.getContext(), "隐私政策", "https://appweb.app.example/#/Privacy");
    }
}
