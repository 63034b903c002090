/*
 * Enterprise qualification screen that lists QualificationItem entries in a vertical RecyclerView
 * through a CartViewAdapter. The lifecycle hooks depend on one another: initCreate creates
 * dataList and the adapter, and initView finds the views and attaches that adapter. initData then
 * replaces the list with three items built locally, and initListener wires the OK button that
 * initView looked up.
 */
package com.ralvotro.angpai.main.page_min.qiye_img;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class QyDelActivity extends BaseXActivity {
    /**
     * This is the list the adapter shows. Assigning a new list here must be followed by
     * adapter.setNewData, as initData and the request callback both do.
     */
    public List dataList;
    public CartViewAdapter adapter;
    public RecyclerView rvList;
    public TextView tvOk;

    public static final int DEFAULT_TYPE = 0;


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("企业资质");
        isTopVisible(true);
        isTitleVisible(true);
        dataList = new ArrayList<>();
        // The adapter is created here with the empty list because initView attaches it to the
        // RecyclerView and needs it to exist already.
        adapter = new CartViewAdapter(R.layout.view_qy_list, 21, dataList);
    }

    @Override
    public final void initData() {
        super.initData();
        List<QualificationItem> qualificationItems = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            QualificationItem item = new QualificationItem();
            // Each name gets the loop index and then "1", so the three items end in 01, 11 and 21.
            item.name = "模拟资质名称" + i + "1";

            // Every item receives the same two image URLs.
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add("https://ts1.tc.mm.bing.net/th/id/R-C.1bdc0ab29edd1bc1c9a8e1d19a3c4907?rik=o4r96IGNoUZbXw&riu=http%3a%2f%2fimg70.ybzhan.cn%2f2%2f20221212%2f638064409613280779710.jpg&ehk=4oLTbVupGIJrb7HT6HKakBppehL8N9M4%2bsX6M6%2bHi6E%3d&risl=&pid=ImgRaw&r=0");
            imageUrls.add("https://ts1.tc.mm.bing.net/th/id/R-C.1bdc0ab29edd1bc1c9a8e1d19a3c4907?rik=o4r96IGNoUZbXw&riu=http%3a%2f%2fimg70.ybzhan.cn%2f2%2f20221212%2f638064409613280779710.jpg&ehk=4oLTbVupGIJrb7HT6HKakBppehL8N9M4%2bsX6M6%2bHi6E%3d&risl=&pid=ImgRaw&r=0");
            item.imageUrls = imageUrls;

            qualificationItems.add(item);
        }
        // This drops the empty list given to the adapter's constructor; setNewData below hands the
        // adapter the new one.
        dataList = qualificationItems;
        adapter.setNewData(dataList);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // tvOk is only assigned in initView, so this throws NullPointerException unless initView
        // has already run.
        tvOk.setOnClickListener(new AvatarClickListener(8));
    }

    @Override
    public final void initView() {
        super.initView();
        tvOk = findViewById(R.id.qy_del_ok);
        rvList = findViewById(R.id.qy_del_re);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_qy_img_del;
    }
}
