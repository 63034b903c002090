package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.HomeNav;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.min_bean.INIData;
import com.ralvotro.angpai.main.page_home.home.z_tow_home.HomeFragment;

import app.adapter.MultiTypeGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Five-column grid of fixed entries from INIData, plus a fragment container managed through homeFragment.
 */
public class HomeStateTopView extends BaseXViewGroup {

    public HomeStateTopView(Context context) {
        super(context);
    }

    public HomeStateTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeStateTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_state_img;
    }


    public RecyclerView recyclerView;
    public List<HomeNav> navList;
    public ArrayList<Fragment> fragments;
    public MultiTypeGoodsAdapter navAdapter;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        navList = INIData.getHomeTop();
        // Adapter type 15, which takes no layout argument.
        navAdapter = new MultiTypeGoodsAdapter(15, navList);
        fragments = new ArrayList<>();
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.state_htop_re);
        recyclerView.setAdapter(navAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
    }



    public HomeFragment homeFragment;

    /**
     * homeFragment must be set before calling. If it is null, the exception is caught and logged, and
     * nothing changes.
     */
    public final void switchFragment(Fragment targetFragment, String tag) {

        try {

            FragmentManager supportFragmentManager = homeFragment.getChildFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

            // Hides the manager's fragments, stopping at the first null entry.
            for (Fragment fragment : supportFragmentManager.getFragments()) {
                if (fragment != null) {
                    fragmentTransaction.hide(fragment);
                } else {
                    break;
                }
            }
            // The target is added under tag only when it is not yet added and no fragment holds the
            // tag. Otherwise the fragment found by tag is shown.
            if (!targetFragment.isAdded() && supportFragmentManager.findFragmentByTag(tag) == null) {

                fragmentTransaction.add(R.id.state_fragment_lyout, targetFragment, tag);

            } else {

                fragmentTransaction.show(supportFragmentManager.findFragmentByTag(tag));

            }
            fragmentTransaction.commit();

        } catch (Exception e) {

            // Any failure is only logged, so the caller cannot tell whether the switch happened.
            LogUtils.e(e);

        }
    }
}
