/*
 * Opens a three-tab message screen: start launches it, and initView pairs three fragments with
 * three tab titles on a ViewPager. Titles and fragments line up by index, so 通知 shows
 * NoticeListFragment, 反馈 shows FeedbackMsgFragment and 求购 shows DemandMsgFragment.
 */
package com.ralvotro.angpai.main.page_min.msg;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_min.msg.fragment.DemandMsgFragment;
import com.ralvotro.angpai.main.page_min.msg.fragment.FeedbackMsgFragment;
import com.ralvotro.angpai.main.page_min.msg.fragment.NoticeListFragment;

import java.util.ArrayList;

/**
 * 消息中心: notices, feedback replies and purchase-request replies, one tab each.
 */
public class MsgActivity extends BaseXActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MsgActivity.class));
    }

    @Override
    public final void initView() {
        super.initView();
        setTitleText("消息中心");
        // The fragments are created anew each time initView runs.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new NoticeListFragment());
        fragments.add(new FeedbackMsgFragment());
        fragments.add(new DemandMsgFragment());
        SlidingTabLayout tabLayout = findViewById(R.id.pages_tabs);
        ViewPager viewPager = findViewById(R.id.pages_pager);
        // The title array and the fragment list must keep the same length and order; a new tab
        // needs an entry in both.
        tabLayout.setViewPager(viewPager, new String[]{"通知", "反馈", "求购"}, this, fragments);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_tabs;
    }
}
