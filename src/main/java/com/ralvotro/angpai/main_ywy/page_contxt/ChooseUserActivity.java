/*
 * Screen for picking a user from a paged list that a search view can filter. initView sets an
 * empty PostDiy filter on the list and starts loading. initListener then connects the search view
 * to ChooseUserChangeListener, which swaps the filter, and connects list taps to
 * UserItemClickListener, which performs the switch. The listeners reach back through the public
 * searchView and listView fields, so those must be set before any callback arrives.
 */
package com.ralvotro.angpai.main_ywy.page_contxt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.PostDiy;
import com.ralvotro.angpai.main_ywy.page_contxt.choose.ChooseListView;
import com.ralvotro.angpai.main_ywy.page_contxt.choose.ChooseSearchView;

public class ChooseUserActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Opens the screen from any Context and passes a startType extra of 1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseUserActivity.class);
        intent.putExtra("startType", 1);
        context.startActivity(intent);
    }

    public ChooseSearchView searchView;
    public ChooseListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chooes_user;
    }


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("选择登录用户");
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = (ChooseSearchView) findViewById(R.id.choose_search_view);
        listView = (ChooseListView) findViewById(R.id.choose_list_view);
        // Sets a filter before the first load, because ChooseListView skips its request when
        // postData is null.
        listView.postData = new PostDiy();
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Relies on initView having run first, since both views are dereferenced here.
        searchView.setOnViewChangeListener(new ChooseUserChangeListener(this));
        listView.getAdapter().setOnItemClickListener(new UserItemClickListener(this));
    }
}
