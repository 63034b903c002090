package va;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.user_bean.XUserBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyTopView;

/**
 * When the user view has shown the salesman (args[0], the user), the top view shows the
 * salesman's signature, then the outer listener is told.
 */
public final class UserViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final MinyTopView topView;
    public final OnAppListener.OnViewChangeListener listener;

    public UserViewChangeListener(MinyTopView topView, OnAppListener.OnViewChangeListener listener) {
        this.topView = topView;
        this.listener = listener;
    }

    @Override
    public void onCallback(int action, Object... args) {
        topView.setQm(((XUserBean) args[0]).ywy_user_info.sign);
        if (listener != null) listener.onCallback(action, args);
    }
}
