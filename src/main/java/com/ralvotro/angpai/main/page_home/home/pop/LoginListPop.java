/*
 * Shows a list popup of login entries that the user must close explicitly. iniCreateData takes the
 * list from the first argument and builds the adapter from it. initListener and initView both use
 * that adapter, so iniCreateData has to run before either of them. The popup is raised with high
 * priority.
 */
package com.ralvotro.angpai.main.page_home.home.pop;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

import java.util.ArrayList;
import java.util.List;

import app.home.gallery.HomeMultiTypeAdapter;

import razerdp.basepopup.BasePopupWindow;

import selratix.LoginItemClickListener;
import selratix.LoginPopClickListener;

/**
 * 登录列表弹窗
 * */
public class LoginListPop extends BaseXPopup {
    public ImageView clearImage;
    public RecyclerView listView;

    //所有的数据
    public List data;
    //适配器
    public HomeMultiTypeAdapter adapter;


    @Override
    public void iniCreateData(Object... obj) {

        super.iniCreateData(obj);

        // Any failure reading the argument falls back to an empty list, including a missing
        // element or a value that is not a List. A null element casts without error, so data can
        // still be null.
        try {
            data = (List) obj[0];
        }catch (Exception e){
            data = new ArrayList<>();
        }

        // The adapter wraps the same list object, so later changes to data are visible to it.
        adapter = new HomeMultiTypeAdapter(26,data);

        setAutoHide(false);
        setPriority(BasePopupWindow.Priority.HIGH);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Item taps and the clear button each go to a listener bound to this popup.
        adapter.setOnItemClickListener(new LoginItemClickListener(this));

        clearImage.setOnClickListener(new LoginPopClickListener(this));
    }

    @Override
    public void initView() {
        super.initView();

        clearImage = (ImageView) findViewById(R.id.login_list_clear);
        listView = (RecyclerView) findViewById(R.id.login_list_re);
        listView.setAdapter(adapter);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));



    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_login_pop;
    }

    public LoginListPop(Context context, int i, Object[] os) {
        super(context, i, os);
    }
}
