/*
 * Popup for choosing a salesperson area or group from a tree. initView finds the close, confirm
 * and list views and attaches an item listener and adapter to the list; initListener then wires
 * the confirm button. iniCreateData takes an AuthGroup from the constructor arguments, wraps it as
 * the only root of a tree, and has a PlayerManager flatten it into groupSource. The two key sets
 * are public and final, so they stay the same instances for the life of the popup.
 */
package com.ralvotro.angpai.tools.group_ywy;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.p0_2;
import androidx.appcompat.widget.w2_2;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.ywy.AuthGroup;
import com.ralvotro.angpai.bean.ywy.TreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import grouppop.ConfirmClickListener;
import live.player.PlayerManager;

/**
 * 选择业务员区域/分组
 */
public class YwyGroupPop extends BaseXPopup {

    public ListView listView;
    public w2_2 adapter;
    public TextView okButton;
    public final HashSet selectedKeys = new HashSet<>();
    public final HashSet expandedKeys = new HashSet<>();

    public PlayerManager groupSource;

    public YwyGroupPop(@NonNull Context context, Object... objs) {
        super(context, 1, objs);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_choice_gp;
    }

    @Override
    public final void initView() {
        super.initView();
        ImageView close = findViewById(R.id.iv_btn_close);
        okButton = findViewById(R.id.tv_btn_ok);
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new p0_2(this, 3));

        adapter = new w2_2(this, 1);
        listView.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // okButton is assigned in initView, so that must run first or this line throws
        // NullPointerException.
        okButton.setOnClickListener(new ConfirmClickListener(this)) ;
    }

    @Override
    public final void iniCreateData(Object... objArr) {
        super.iniCreateData(objArr);
        try {
            //分组列表
            List<TreeNode> groups = Arrays.asList(new TreeNode[]{(AuthGroup) objArr[0]});

            PlayerManager source = new PlayerManager(14, false);
            source.target = new ArrayList<>();
            source.obj = groups;
            // 无分组时用空集合
            List<TreeNode> list = groups != null ? groups : new ArrayList<>();
            source.flattenNodes(list);
            groupSource = source;
        } catch (Exception e) {
            // A failure while building the tree hides the popup instead of showing it without
            // data.
            hide();
        }
    }

}
