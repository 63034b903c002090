/*
 * Popup that shows the entries passed as its first creation argument in a vertical list and opens
 * the tapped entry's file through PdfOpenListener. The items list is shared by the adapter and the
 * listener, and the listener looks entries up by position, so both must hold the same list.
 */
package com.ralvotro.angpai.main.page_min.information;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.List;

public class InfoPop extends BaseXPopup {
    public CartViewAdapter adapter;
    public List items;

    public InfoPop(Context context, int popupGravity, Object[] objects) {
        super(context, popupGravity, objects);
    }

    @Override
    public final void iniCreateData(Object... datas) {
        super.iniCreateData(datas);
        // datas[0] must be a List. iniCreateData has to run before initListener and initView,
        // which both use the adapter built here.
        items = (List) datas[0];
        adapter = new CartViewAdapter(20, items);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new PdfOpenListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        recycler = findViewById(R.id.pop_info_re);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_info;
    }

    /**
     * Assigned in initView from the pop_info_re view.
     */
    public RecyclerView recycler;
}
