/*
 * Popup that lists qualification tips in a RecyclerView and closes through an OK button.
 * iniCreateData builds the adapter from the first creation argument, and initView attaches that
 * adapter with a vertical linear layout. A click on OK goes through SafeClickHandler kind 2, which
 * hides this popup and opens a HomeKefuPop instead.
 */
package com.ralvotro.angpai.main.page_min.qual;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.List;

public class QualTipPop extends BaseXPopup {
    public TextView okButton;
    public RecyclerView recyclerView;
    public CartViewAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_tip_qual;
    }

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);


        // A missing or non-list first argument makes the popup hide itself and leaves adapter
        // null, so initView would then attach no adapter.
        try {
            List infos = (List) objects[0];
            adapter = new CartViewAdapter(23, infos);
        } catch (Exception e) {
            this.hide();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new SafeClickHandler(this, 2));
    }

    @Override
    public final void initView() {
        super.initView();
        setOverlayMask(true);
        setWidthSize((LinearLayout) findViewById(R.id.pop_tip_lyout), 0.8);
        okButton = (TextView) findViewById(R.id.pop_tip_ok);
        recyclerView = (RecyclerView) findViewById(R.id.pop_quti_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public QualTipPop(Context context, int i, Object[] objects) {
        super(context, i, objects);
    }

}
