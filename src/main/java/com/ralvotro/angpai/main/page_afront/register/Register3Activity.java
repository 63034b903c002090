/*
 * Third register screen. It fetches the qualification lists, builds one RegisterQualifyFragment
 * per business kind, and shows the first in a frame. A horizontal tab strip above sends its clicks
 * to Register3ItemClickListener. Tab titles and fragments follow the order of KINDS, so index i in
 * each refers to the same kind. Either bottom button closes the screen, after opening the
 * qualification upload screen or the home screen.
 */
package com.ralvotro.angpai.main.page_afront.register;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.base.XXTabBean;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_afront.RegisterQualifyFragment;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;
import com.ralvotro.angpai.main.page_min.qual.QualAddActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

/**
 * 注册 step 3: the qualifications each kind of business must upload, one tab per kind; the user
 * uploads them now or later.
 */
public class Register3Activity extends BaseXActivity {
    /**
     * The kinds of business, in the order of the tabs, as the qualification list names them.
     */
    public static final String[] KINDS = {"pharmacy", "clinic", "chain", "business"};
    /**
     * Titles 单体药店, 诊所, 连锁药店 and 批发企业 line up by index with KINDS pharmacy, clinic, chain and
     * business.
     */
    public List<XXTabBean> tabList;
    /**
     * Empty until the qualification reply succeeds; it then holds four fragments in KINDS order.
     */
    public List<Fragment> fragments;
    public CartViewAdapter tabAdapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView tabRecyclerView;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("资质信息");
        tabList = new ArrayList<>();
        for (String name : new String[]{"单体药店", "诊所", "连锁药店", "批发企业"}) {
            tabList.add(new XXTabBean(name));
        }
        fragments = new ArrayList<>();
        tabAdapter = new CartViewAdapter(R.layout.re_play_tab_title, 9, tabList);
    }

    @Override
    public final void initView() {
        super.initView();
        tabRecyclerView = findViewById(R.id.pages_reg_tabs);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(layoutManager);
        tabRecyclerView.setAdapter(tabAdapter);
        setOnClick(R.id.pages_reg_upload, R.id.pages_reg_skip);
    }

    @Override
    public final void initListener() {
        super.initListener();
        tabAdapter.setOnItemClickListener(new Register3ItemClickListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        // The reply content maps each kind name to a list of qualification entries, each entry a
        // field map.
        CommonApi.buildQualifiedApi().submit(new RequestBack<ResponseData<HashMap<String, ArrayList<HashMap<String, Object>>>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                ToastUtils.show(err.msg);
            }

            @Override
            public void onSuccess(ResponseData<HashMap<String, ArrayList<HashMap<String, Object>>>> data) {
                hideLoadingView();
                // A non-200 code or null content leaves fragments empty and only shows the
                // message.
                if (data.getCode() != 200 || data.getContent() == null) {
                    ToastUtils.show(data.getMessage());
                    return;
                }
                for (String kind : KINDS) {
                    Bundle bundle = new Bundle();
                    ArrayList<HashMap<String, Object>> items = data.getContent().get(kind);
                    // A kind missing from the reply still gets a fragment with an empty list, so
                    // this path builds four fragments and tab indexes stay aligned.
                    bundle.putSerializable("Item", items == null ? new ArrayList<>() : items);
                    RegisterQualifyFragment fragment = new RegisterQualifyFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                // Only the first tab is marked checked, matching the fragment shown next under tag
                // 0.
                tabList.get(0).isCheck = true;
                tabAdapter.notifyDataSetChanged();
                showFragment(fragments.get(0), "0");
            }
        });
    }

    /**
     * Shows this tab's fragment and hides the others; each is added once, under its tag.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment other : fragments) {
            // Only fragments already added are hidden; one never shown has nothing to hide.
            if (other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        // A fragment added earlier is shown again rather than added twice, so it keeps its state
        // across tab switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.pages_reg_frame, fragment, tag);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved, as when the reply arrives while the screen is in the background.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onClick(View v) {
        // Any other click, the skip button, goes to the home screen.
        if (v.getId() == R.id.pages_reg_upload) {
            QualAddActivity.Companion.start(this);
        } else {
            MainActivity.startHome(this);
        }
        // Both buttons close this screen after starting the next one.
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_register3;
    }
}
