/*
 * Row view for one CartItem shown as a group: header texts above a nested list of goods drawn by a
 * multi-type adapter with view types 21, 23 and 24. The goods list is created in iniCreate and
 * handed to that adapter as the same object, so later changes to goods feed the list shown. Like
 * CartBaoView, it ends its Timer after detaching and makes a new one on the next attach, and it
 * provides the delayed-cancel helper used by both views.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.cart_bean.CartItem;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CartListZhView extends BaseXViewGroup {
    public RecyclerView goodsRecycler;
    public CartMultiItemAdapter goodsAdapter;
    public TextView infoText;
    public CartItem item;
    /**
     * Backing list created in iniCreate and given to goodsAdapter as the same object.
     */
    public ArrayList goods;
    public TextView titleText;
    public TextView messageText;
    public TextView addText;
    public int index;
    public Timer timer = new Timer();
    private boolean timerCancelled;

    public CartListZhView(Context context) {
        super(context);
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList arrayList = new ArrayList();
        this.goods = arrayList;
        CartMultiItemAdapter cartMultiItemAdapter = new CartMultiItemAdapter(arrayList);
        // Each view type maps to its own item layout; a row whose type is not one of 21, 23 or 24
        // has no layout registered here.
        cartMultiItemAdapter.addItemType(21, R.layout.item_cart_goods_new);
        cartMultiItemAdapter.addItemType(23, R.layout.item_cart_goods_new_zh_zp2);
        cartMultiItemAdapter.addItemType(24, R.layout.item_cart_goods_new_zh_zp_lyout);
        this.goodsAdapter = cartMultiItemAdapter;
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public void iniView() {
        super.iniView();
        LinearLayout linearLayout = findViewById(R.id.zh_cd_go);
        this.infoText = findViewById(R.id.zh_info);
        this.titleText = findViewById(R.id.zh_title);
        this.messageText = findViewById(R.id.zh_msg);
        this.addText = findViewById(R.id.zh_cd_add);
        this.goodsRecycler = findViewById(R.id.zh_re);
        this.goodsRecycler.setAdapter(this.goodsAdapter);
        RecyclerView recyclerView = this.goodsRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the inner list scrolls with the outer page rather than on its
        // own.
        this.goodsRecycler.setNestedScrollingEnabled(false);
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public void initListener() {
        super.initListener();
        // The add text gets an AvatarClickListener with code 0, and child clicks in the goods list
        // go to CartItemChildClickListener for this view.
        this.addText.setOnClickListener(new AvatarClickListener(0));
        this.goodsAdapter.setOnItemChildClickListener(new CartItemChildClickListener(this));
    }

    public CartListZhView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CartListZhView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public int getLayoutId() {
        return R.layout.view_zh_item;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A java.util.Timer cannot take new tasks once cancelled, so a reattached view gets a
        // fresh one.
        if (this.timerCancelled) {
            this.timer = new Timer();
            this.timerCancelled = false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unlike CartBaoView, this calls super first and then hands the timer over; the flag is
        // set at once although the cancel runs later.
        endAfterPendingUpdates(this.timer);
        this.timerCancelled = true;
    }

    /**
     * Ends a cart row's timer once the updates of taps just before detaching have run, 800 ms after
     * them.
     */
    static void endAfterPendingUpdates(final Timer timer) {
        // The cancel is a task on the same timer, run 1000 ms after scheduling, so tasks queued on
        // it to run before then still run first; a cancel from inside a task lets that task finish
        // and stops all later ones.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
            }
        }, 1000);
    }
}
