/*
 * Applies the page style's "backgrandup" entry to the top of the salesman home fragment. A
 * non-empty colour becomes the background of bgColorLayout. The image view shows the entry's
 * image, or is hidden when the entry has none. All other entries are skipped; if several match,
 * each is applied in list order and the last one wins.
 */
package com.ralvotro.angpai.main_ywy.page_ywhome;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.home_bean.HomeColorBean;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.List;

/**
 * The page style: the "backgrandup" entry colours the top of the salesman home and its image, when
 * set, is shown over it.
 */
class YwyHomeFragment$4 extends StringCallBack<HttpRoot<List<HomeColorBean>>> {
    final YwyHomeFragment fragment;

    public YwyHomeFragment$4(YwyHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeColorBean>>> response) {
        List<HomeColorBean> beans = response.body().content;
        // A null list stops the loop before any entry is read, leaving the fragment's views as
        // they were.
        for (int i = 0; beans != null && i < beans.size(); i++) {
            HomeColorBean bean = beans.get(i);
            // Calling equals on the constant keeps a null position from throwing.
            if ("backgrandup".equals(bean.position)) {
                if (!TextUtils.isEmpty(bean.color)) {
                    // Color.parseColor takes forms such as #RRGGBB and #AARRGGBB and throws
                    // IllegalArgumentException for text it cannot read.
                    fragment.bgColorLayout.setBackgroundColor(Color.parseColor(bean.color));
                }
                // An entry without an image hides the view instead of leaving an earlier image on
                // screen.
                if (TextUtils.isEmpty(bean.img)) {
                    fragment.bgImageView.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadPlainImage(fragment.bgImageView, bean.img);
                    fragment.bgImageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
