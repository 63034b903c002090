/*
 * Reacts to a tab change on the add-qualification screen. The first callback argument is used as
 * an index into tabs, and that tab's name is turned into a level type. The activity's userType and
 * qualItems are replaced, and setEditMode then redraws using the current editable flag.
 */
package com.ralvotro.angpai.main.page_min.qual;

import androidx.appcompat.app.z0_2;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.base.XXTabBean;
import com.ralvotro.angpai.bean.min_bean.qual.QualItemBean;

import java.util.List;

import util.UserInfoUtil;

public final class QualAddListener implements OnAppListener.OnViewChangeListener {
    public final QualAddActivity activity;

    public QualAddListener(QualAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int ext_msg, Object... o) {
        QualAddActivity activity2 = this.activity;
        try {
            int val = (int) o[0];
            XXTabBean xxTabBean = (XXTabBean) activity2.tabs.get(val);
            int levelType = UserInfoUtil.getLevelType(xxTabBean.name);
            activity2.userType = levelType;

            List<QualItemBean> ds = (List<QualItemBean>) z0_2.p().D(levelType);
            activity2.qualItems = ds;
            activity2.setEditMode(activity2.editable);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
