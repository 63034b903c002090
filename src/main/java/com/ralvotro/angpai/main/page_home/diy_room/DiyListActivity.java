/*
 * Hosts a DiyListFragment: the PostDiy that arrives in the intent under "postDiy" is passed on as
 * a fragment argument under "PostDiy", the capitalised key the fragment reads.
 */
package com.ralvotro.angpai.main.page_home.diy_room;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.PostDiy;

public class DiyListActivity extends BaseXActivity {
    public static final int DEFAULT_MODE = 0;
    public PostDiy postDiy;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_diy_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // Starts blank; DiyListView later sets the title to the name from the first page of
        // results.
        setTitleText("");
        isTitleVisible(true);
        isTopVisible(true);
        // A failed read or cast falls back to a fresh PostDiy; an absent extra gives null without
        // throwing, so postDiy can still be null.
        try {
            postDiy = (PostDiy) getIntent().getSerializableExtra("postDiy");
        } catch (Exception e) {
            postDiy = new PostDiy();
        }
    }

    @Override
    public final void initView() {
        super.initView();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PostDiy", postDiy);
        Fragment fragment = new DiyListFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.diy_fragment, fragment);
        transaction.commit();
    }
}
