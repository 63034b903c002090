/*
 * Lists the user's delivery addresses and sends every change to the same deliveryAddress endpoint
 * with a method number. initView builds the row adapter over the addresses list and registers the
 * add button. A row tap edits an address, deletes it after a confirm, or makes it the default.
 * initData loads the list; submit posts one change and, on success, calls initData again, so the
 * shown list is reloaded after each successful change. AddressEditPop also calls submit for adds
 * and edits.
 */
package com.ralvotro.angpai.main.page_min.address;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornelio.xbase.dialog.DialogUI;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.XHttpUrl;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

/**
 * 收货地址: the user's delivery addresses (method 5); each can be made the default (4), edited or
 * deleted (3), and new ones added, through user/info/deliveryAddress.
 */
public class AddressShowActivity extends BaseXActivity {
    /**
     * initData clears and refills this list in place each time, and the child click listener reads
     * it by position.
     */
    public List<AddressBean> addresses;
    public BaseQuickAdapter<AddressBean, BaseViewHolder> adapter;

    @Override
    public final void initView() {
        super.initView();
        setTitleText("收货地址");
        addresses = new ArrayList<>();
        adapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.pages_item_address, addresses) {
            @Override
            protected void convert(BaseViewHolder helper, AddressBean item) {
                helper.setText(R.id.pages_addr_name, item.consignee + "  " + item.mobile);
                helper.setText(R.id.pages_addr_detail, item.district + " " + item.address);
                // The same view either shows the default state or offers to set it, depending on
                // isDefault being 1.
                helper.setText(R.id.pages_addr_default, item.isDefault == 1 ? "默认地址" : "设为默认");
                // These three views are the only children routed to the child click listener
                // below.
                helper.addOnClickListener(R.id.pages_addr_default, R.id.pages_addr_edit, R.id.pages_addr_delete);
            }
        };
        RecyclerView recyclerView = findViewById(R.id.pages_addr_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setOnClick(R.id.pages_addr_add);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            AddressBean bean = addresses.get(position);
            if (view.getId() == R.id.pages_addr_edit) {
                new AddressEditPop(this, bean).show();
            } else if (view.getId() == R.id.pages_addr_delete) {
                DialogUI.createHint(this, "温馨提示", "是否确定删除该地址", "取消", "确定", new DialogUI.OnClickBack() {
                    @Override
                    public void onLeft(android.content.DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(android.content.DialogInterface dialog) {
                        dialog.dismiss();
                        // The delete request goes out only after the right-hand 确定 button.
                        submit(3, bean.id, null);
                    }
                });
            } else if (bean.isDefault != 1) {
                // Any other child is the default view; tapping the current default sends nothing.
                submit(4, bean.id, null);
            }
        });
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        HashMap<String, Object> params = new HashMap<>();
        params.put("method", 5);
        OKHttp.get(params, XHttpUrl.deliveryAddress, new StringCallBack<HttpRoot<List<AddressBean>>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<AddressBean>>> response) {
                addresses.clear();
                // A null content leaves the list empty instead of keeping the old rows.
                if (response.body().content != null) {
                    addresses.addAll(response.body().content);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    @Override
    public final void onClick(View v) {
        // Opens an empty pop for a new address, whatever view the click came from.
        new AddressEditPop(this, null).show();
    }

    /**
     * Sends one change (1 add, 2 edit, 3 delete, 4 default) of the address deliverId with the
     * given fields, then reloads the list.
     */
    public void submit(int method, int deliverId, HashMap<String, Object> fields) {
        // The caller's map is reused, and method and deliver_id are added into it. A delete or
        // default change passes null and sends only those two.
        HashMap<String, Object> params = fields == null ? new HashMap<>() : fields;
        params.put("method", method);
        // Adds send id 0, so deliver_id is left out. For example, an add posts its fields and
        // method 1, while a delete of id 7 posts method 3 and deliver_id 7.
        if (deliverId > 0) {
            params.put("deliver_id", deliverId);
        }
        showLoadingView();
        OKHttp.post(params, XHttpUrl.deliveryAddress, new StringCallBack<HttpRoot<Object>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                ToastUtils.show("操作成功");
                // initData shows the loading view again and replaces the list from the server.
                initData();
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_address;
    }
}
