/*
 * Turns DiySearchView events into list reloads. Type 100 carries the trimmed keyword and sets
 * keyWords, and type 101 carries the tapped DiySearchItem and sets specialDistrictId from its id.
 * Either one then calls listView.setup with the same PostDiy, which restarts loading, so the
 * keyword and district filters combine. A bad cast, an empty argument array or null state is
 * swallowed, and other types are ignored.
 */
package com.ralvotro.angpai.main.page_home.diy_room;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.base.DiySearchItem;

public final class DiySearchChangeListener implements OnAppListener.OnViewChangeListener {
    public final DiyListFragment fragment;

    public DiySearchChangeListener(DiyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... obj) {
        DiyListFragment fragment = this.fragment;
        switch (type) {
            case 100:
                try {
                    fragment.postDiy.keyWords = (String) obj[0];
                    fragment.listView.setup(fragment, fragment.postDiy);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 101:
                try {
                    DiySearchItem searchItem = (DiySearchItem) obj[0];
                    fragment.postDiy.specialDistrictId = searchItem.id;
                    fragment.listView.setup(fragment, fragment.postDiy);
                    return;
                } catch (Exception e2) {
                    return;
                }
            default:
                return;
        }
    }
}
