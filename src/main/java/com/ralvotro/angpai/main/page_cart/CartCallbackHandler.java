/*
 * Routes event codes from cart views to a CartFragment: 101 applies a search keyword and reloads
 * the list, 102 opens CommonListActivity, 103 finishes the host activity and 104 reloads the list.
 * Each branch catches any exception and only logs it, so a bad argument does not crash the app.
 * Other codes are ignored.
 */
package com.ralvotro.angpai.main.page_cart;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.ui.activits.CommonListActivity;

public final class CartCallbackHandler implements OnAppListener.OnViewChangeListener {
    public final CartFragment fragment;

    public CartCallbackHandler(CartFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCallback(int type, Object ...values) {
        switch (type) {
            case 101:
                try {
                    // values[0] must be a String. A missing or wrongly typed value throws, the
                    // exception is logged, and the list stays unchanged.
                    String keyword = (String) values[0];
                    fragment.listView.getSiftBean().keyword = keyword;
                    // The bean is read, changed and set back, so setSiftBean receives the new
                    // keyword before refreshLoading reloads.
                    fragment.listView.setSiftBean(fragment.listView.getSiftBean());
                    fragment.listView.refreshLoading();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            case 102:
                try {
                    CommonListActivity.start(fragment.getContext(), 1, true);
                } catch (Exception exception) {
                    LogUtils.e(exception);
                }
                break;
            case 103:
                try {
                    // getActivity returns null once the fragment is detached, and then finishing
                    // is skipped.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().finish();
                    }
                } catch (Exception ae) {
                    LogUtils.e(ae);
                }
                break;
            case 104:
                try {
                    fragment.listView.refreshLoading();
                } catch (Exception ae) {
                    LogUtils.e(ae);
                }
                break;
        }

    }
}
