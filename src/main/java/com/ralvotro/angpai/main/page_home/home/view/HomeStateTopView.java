package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.min_bean.INIData;
import com.ralvotro.angpai.main.page_home.home.z_tow_home.HomeFragment;

import app.adapter.MultiTypeGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Five-column grid of fixed entries from INIData, plus a fragment container managed through host.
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
    public List list;
    public ArrayList Fragments;
    public MultiTypeGoodsAdapter mad;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        list = INIData.getHomeTop();
        // Adapter type 15, which takes no layout argument.
        mad = new MultiTypeGoodsAdapter(15, list);
        Fragments = new ArrayList<>();
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.state_htop_re);
        recyclerView.setAdapter(mad);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
    }



    public HomeFragment host;

    /**
     * host must be set before calling. If it is null, the exception is caught and logged, and
     * nothing changes.
     */
    public final void switchFragment(Fragment targetFragment, String tag) {

        try {

            FragmentManager supportFragmentManager = host.getChildFragmentManager();
            BackStackRecord fragmentTransaction = new BackStackRecord(supportFragmentManager);

            // Walks the manager's fragments and stops at the first null entry.
            for (Fragment fragment : (List<Fragment>) supportFragmentManager.c.e()) {
                if (fragment != null) {
                    fragmentTransaction.l(fragment);
                } else {
                    break;
                }
            }
            // The target is added under tag only when it is not yet added and w(tag) returns null.
            // Otherwise, the w(tag) result goes to n.
            if (!targetFragment.isAdded() && supportFragmentManager.w(tag) == null) {

                fragmentTransaction.doAddOp(R.id.state_fragment_lyout, targetFragment, tag,1);

            } else {

                fragmentTransaction.n(supportFragmentManager.w(tag));

            }
            fragmentTransaction.i(false);

        } catch (Exception e) {

            // Any failure is only logged, so the caller cannot tell whether the switch happened.
            LogUtils.e(e);

        }
    }
}
