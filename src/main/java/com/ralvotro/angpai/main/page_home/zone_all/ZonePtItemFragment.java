/*
 * Shows one tab of the group-purchase zone: a search box, a sign-in view and a product list, all
 * driven by a ZPtTopListBean passed in the arguments under "titleList". initCreate reads the bean.
 * initView binds the views, gives the bean to the list and starts loading. initListener connects
 * item child clicks and searches to listener classes that read this fragment's public fields.
 * initView uses topListBean directly, so the arguments must carry the bean.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.bean.home_bean.zone.ZPtListBean;
import com.ralvotro.angpai.bean.home_bean.zone.ZPtTopListBean;
import com.ralvotro.angpai.main.page_home.zone_all.view.ZonePtListView;
import com.ralvotro.angpai.main.page_home.zone_all.view.ZoneSearchView;
import com.ralvotro.angpai.main.page_min.signIn.SignInView;

import toast.ToastUtils;

public class ZonePtItemFragment extends BaseXFragment {

    public ZoneSearchView searchView;
    public SignInView signInView;
    public ZonePtListView listView;
    /**
     * Shared with ZonePtSearchListener, which writes a new keyword into it and reloads the list.
     */
    public ZPtTopListBean topListBean;

    @Override
    public final void initCreate(View root) {
        super.initCreate(root);
        Bundle arguments = getArguments();
        if (arguments != null) {
            topListBean = (ZPtTopListBean) arguments.getSerializable("titleList");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_pt_item;
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = (ZoneSearchView) findViewById(R.id.view_zone_search);
        signInView = (SignInView) findViewById(R.id.view_zpt_sign);
        listView = (ZonePtListView) findViewById(R.id.view_zpt_list);
        listView.listBean = topListBean;
        listView.refreshLoading();

        // isAct 1 reports a page stay with 2 on the sign-in view; any other value skips this.
        if (topListBean.isAct == 1) {
            signInView.reportPageStay(2);
        }

        // A preset keyword is shown in the search box, and an empty or null keyword leaves it as
        // it is.
        if (!TextUtils.isEmpty(topListBean.keyword)) {
            searchView.setKeyword(topListBean.keyword);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new TextChangeDispatcher(this));
        searchView.setOnViewChangeListener(new ZonePtSearchListener(this));
    }

    /**
     * Clamps item.num into [minimum, maximum] and toasts the limit it applied. For example, with
     * maximum 5 and minimum 1, num 8 becomes 5. The minimum check runs second, so if minimum is
     * above maximum the result is minimum.
     */
    public static void clampPurchaseNum(ZPtListBean item) {
        if (item.num > item.maximum) {
            item.num = item.maximum;
            ToastUtils.showToast("最多购买" + item.maximum);
        }
        if (item.num < item.minimum) {
            item.num = item.minimum;
            ToastUtils.showToast("至少需要购买" + item.minimum);
        }
    }

}
