/*
 * Runs when the home ranking list reports a load. It repeats the two requests the fragment makes
 * in initEvery, the style request and the salesman ad request, with the same callbacks, so the
 * page look and ads are reloaded with the list.
 */
package com.ralvotro.angpai.main_ywy.page_ywhome;

import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;

import java.util.HashMap;

public final class HomeViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final YwyHomeFragment fragment;

    public HomeViewChangeListener(YwyHomeFragment ywyHomeFragment) {
        this.fragment = ywyHomeFragment;
    }

    // Reloads the page style and the salesman ads whenever the list refreshes
    @Override
    public final void onCallback(int i, Object... objArr) {
        // The callback code and extra arguments are ignored, so any call from the list triggers
        // both requests.
        YwyHomeFragment ywyHomeFragment = this.fragment;
        HashMap hashMap = new HashMap<>();
        hashMap.put("client_type", "2");
        // Same client_type value and callback class as in initEvery. The style callback gets the
        // fragment's context, the ad callback the application instance.
        OKHttp.get(hashMap, "https://www.shop-server.example/api/promotion/ad/intact/style_info",
                new YwyHomeFragment$4(ywyHomeFragment, ywyHomeFragment.getContext()));
        OKHttp.get("https://www.shop-server.example/api/salesman/ad", new YwyHomeFragment$3(ywyHomeFragment, MyApp.instance));
    }
}
