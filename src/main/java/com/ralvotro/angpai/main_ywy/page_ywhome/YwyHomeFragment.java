/*
 * Home page fragment that holds a ranking list with a banner header, plus a background colour
 * layout and image. initView finds the views and adds the banner. initEvery requests the page
 * style and the ads. initListener wires item clicks and list reloads. initData starts the list's
 * first refresh. Each refresh calls the list listener, which repeats the style and ad requests.
 */
package com.ralvotro.angpai.main_ywy.page_ywhome;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.main.page_home.home.view.HomeAcrossbannerView;
import com.ralvotro.angpai.main_ywy.page_ywhome.view.YwyHBangListView;

import java.util.HashMap;

public class YwyHomeFragment extends BaseXFragment {

    public YwyHBangListView bangListView;
    public HomeAcrossbannerView bannerView;
    public RelativeLayout bgColorLayout;
    public ImageView bgImageView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home_ywy;
    }

    @Override
    public final void initView() {
        super.initView();
        // The list must be found before initBanner, which adds its header to this list's adapter.
        bangListView = (YwyHBangListView) findViewById(R.id.ywyh_bang_view);
        bgColorLayout = (RelativeLayout) findViewById(R.id.ywyh_bg_color);
        bgImageView = (ImageView) findViewById(R.id.ywyh_bg_img);
        initBanner();
    }


    @Override
    public final void initEvery() {
        super.initEvery();
        HashMap loginParams = new HashMap<>();
        loginParams.put("client_type", "2");
        YwyHomeFragment$4
                impl = new YwyHomeFragment$4(this, getContext());
        OKHttp.get(loginParams, "https://www.shop-server.example/api/promotion/ad/intact/style_info", impl);
        // The ad callback gets the application instance, not the fragment context.
        YwyHomeFragment$3 fragment = new YwyHomeFragment$3(this, MyApp.instance);
        OKHttp.get("https://www.shop-server.example/api/salesman/ad", fragment);
    }

    @Override
    public final void initListener() {
        super.initListener();
        bangListView.getAdapter().setOnItemClickListener(new BangItemClickListener(this));
        // Every list load calls this listener, which repeats the two requests made in initEvery.
        bangListView.setOnViewChangeListener(new HomeViewChangeListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        // Triggers the list's request path, which fetches last month's ranking and then calls the
        // listener set in initListener.
        bangListView.refresh();
    }

    // Adds the banner once as the list header
    private void initBanner() {
        // The null check means the header is added only once even if initView runs again. Without
        // a context, no banner is added.
        if (bannerView == null && getContext() != null) {
              bannerView = new HomeAcrossbannerView(getContext());
              bannerView.setRound(0);
              bangListView.getAdapter().addHeaderView(bannerView);
        }
    }
}
