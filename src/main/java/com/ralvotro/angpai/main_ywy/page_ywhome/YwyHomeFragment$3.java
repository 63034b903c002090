package com.ralvotro.angpai.main_ywy.page_ywhome;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;

import java.util.List;

/**
 * The salesman ads: shown in the banner at the head of the ranking list, which hides when there
 * are none.
 */
class YwyHomeFragment$3 extends StringCallBack<HttpRoot<List<HomeBanner>>> {
    final YwyHomeFragment fragment;

    public YwyHomeFragment$3(YwyHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeBanner>>> response) {
        if (fragment.bannerView != null) {
            fragment.bannerView.bindBanners(response.body().content, 0.31);
        }
    }
}
