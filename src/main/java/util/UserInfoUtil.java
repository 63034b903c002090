package util;

import com.ralvotro.angpai.bean.user_bean.XUserBean;

import app.util2.AppUtils;

/**
 * The signed-in user as the qualification pages read it.
 */
public final class UserInfoUtil {

    public static XUserBean getUserBean() {
        return AppUtils.Companion.getUserBean();
    }

    /** The level_type of a kind of business (0 when the name is unknown). */
    public static int getLevelType(String levelName) {
        return AppUtils.Companion.getLevelType(levelName);
    }
}
