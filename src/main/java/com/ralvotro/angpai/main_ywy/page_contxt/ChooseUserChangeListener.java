/*
 * Handles a change from the choose-user search view: the PostDiy passed as the first callback
 * value becomes the list's filter and the list reloads. The type argument is ignored.
 */
package com.ralvotro.angpai.main_ywy.page_contxt;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.base.PostDiy;
import com.ralvotro.angpai.main_ywy.page_contxt.choose.ChooseListView;

public final class ChooseUserChangeListener implements OnAppListener.OnViewChangeListener {
    public final ChooseUserActivity activity;

    public ChooseUserChangeListener(ChooseUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... values) {
        PostDiy post = (PostDiy) values[0];
        ChooseListView listView = activity.listView;
        listView.postData = post;
        listView.refreshLoading();
    }
}
