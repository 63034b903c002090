package va;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.user_bean.XUserBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;

import app.util2.AppUtils;

/**
 * Once the home page data has refreshed the stored user (1001), shows the chosen customer: contact
 * name, phone and shop.
 */
public final class HomePageCallback implements OnAppListener.OnHttpListener {
    public final MinyCheckView view;

    public HomePageCallback(MinyCheckView view) {
        this.view = view;
    }

    @Override
    public void onCallback(int action, Object... args) {
        if (action != 1001) return;
        // With no customer chosen yet the stored user has no contact, which is only logged.
        try {
            XUserBean user = AppUtils.Companion.getUserBean();
            view.userNameText.setText(user.contact_info.username);
            view.userPhoneText.setText(user.contact_info.contact_number);
            view.userDianText.setText(user.user_info.username);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
