/*
 * Reacts to a tab selection on QualYwyAddActivity. It reads the chosen tab's name, maps it to a
 * level type, reloads the activity's item list for that type, and then reapplies the activity's
 * current editable flag so the screen redraws.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual;

import androidx.appcompat.app.z0_2;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.base.XXTabBean;

import java.util.List;

import app.util2.AppUtils;

/**
 * Tab点击监听器
 */
public final class QualYwyTabListener
        implements OnAppListener.OnViewChangeListener {

    private final QualYwyAddActivity activity;

    public QualYwyTabListener(QualYwyAddActivity s_this) {
        this.activity = s_this;
    }

    @Override
    public void onCallback(int i, Object... objects) {
        QualYwyAddActivity s_this = this.activity;
        // objects[0] must be the boxed tab position. If any step throws, for example from a wrong
        // type or an out-of-range index, the exception is only logged and the remaining steps are
        // skipped.
        try {
            int position = (Integer) objects[0];
            String shopState = ((XXTabBean) s_this.tabList.get(position)).name;
            s_this.userType = AppUtils.getLevelType(shopState);
            s_this.userTypeItems = (List) z0_2.q().D(s_this.userType);
            // 刷新界面
            s_this.setEditable(s_this.editable);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

}
