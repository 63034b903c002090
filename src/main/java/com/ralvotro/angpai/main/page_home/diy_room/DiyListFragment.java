/*
 * Holds the DIY room screen state that other classes reach through its public fields: DiyListView,
 * the listeners and the search callback read and change postDiy and the header views directly.
 * onCreate takes postDiy from the arguments, initView finds the views and hides the search bar,
 * initData shows loading and requests the district list, and initListener wires row clicks and
 * search changes. A search change edits postDiy in place and reloads the list with that same
 * object.
 */
package com.ralvotro.angpai.main.page_home.diy_room;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.luck.picture.lib.photoview.PhotoView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.bean.base.PostDiy;
import com.ralvotro.angpai.main.page_home.diy_room.view.DiyImageView;
import com.ralvotro.angpai.main.page_home.diy_room.view.DiyListView;
import com.ralvotro.angpai.main.page_home.diy_room.view.DiySearchView;

public class DiyListFragment extends BaseXFragment {

    //共享属性
    public PostDiy postDiy;

    //视图属性
    public LinearLayout colorLayout;
    public DiyImageView imageView;
    public PhotoView imageLayout;
    public DiySearchView searchView;
    public DiyListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_diy_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        try {
            // An argument bundle without a PostDiy gives null here, not a new object; DiyListView
            // then only hides its loading view.
            if (arguments != null) {
                postDiy = (PostDiy) arguments.getSerializable("PostDiy");
            } else {
                postDiy = new PostDiy();
            }
        } catch (Exception e) {
            postDiy = new PostDiy();
        }
    }

    @Override
    public final void initView() {
        super.initView();
        colorLayout = findViewById(R.id.diy_color_lyout);//色值
        imageView = findViewById(R.id.diy_img_view);//背景banner
        imageLayout = findViewById(R.id.diy_img_lyout);//背景
        searchView = findViewById(R.id.diy_search_view);//搜索条件
        listView = findViewById(R.id.diy_list_view);//数据列表

        // Stays hidden until a goods page of type 0 arrives, at which point DiyListView shows it.
        searchView.setVisibility(View.GONE);
    }

    @Override
    public final void initData() {
        super.initData();
        listView.showLoadingView();
        // The districts answer: the first one is preselected, then the goods list loads.
        CommonApi.buildDiyGoodsSearchList(postDiy).submit(new DiySearchCallback(this));
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new DiyItemChildClickListener(this));
        searchView.setOnViewChangeListener(new DiySearchChangeListener(this));
    }
}
