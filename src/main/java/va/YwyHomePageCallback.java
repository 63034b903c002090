package va;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyUserView;

/**
 * Once the salesman's data has been refreshed (1001), the user view shows it again.
 */
public final class YwyHomePageCallback implements OnAppListener.OnHttpListener {
    public final MinyUserView userView;

    public YwyHomePageCallback(MinyUserView userView) {
        this.userView = userView;
    }

    @Override
    public void onCallback(int action, Object... args) {
        if (action == 1001) userView.loadUserInfo();
    }
}
