/*
 * Row view for one CartItem: a header with check icon, title, pack-number field, plus and minus
 * buttons and a clear button, above a list of the item's goods with their count and total price.
 * setData fills the widgets found in iniView, and the goods adapter built in iniCreate gets the
 * item's goods list. A Timer is kept per attachment: it is ended after detaching and replaced when
 * the view attaches again.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeGoodsAdapter;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.cart_bean.CartGoods;
import com.ralvotro.angpai.bean.cart_bean.CartItem;
import com.ralvotro.angpai.tools.ShopUtils;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class CartBaoView extends BaseXViewGroup {
    public ImageView addButton;
    public TextView countText;
    public ImageView cutButton;
    public RecyclerView goodsRecycler;
    public MultiTypeGoodsAdapter goodsAdapter;
    public ImageView checkIcon;
    public ImageView clearButton;
    public TextView numText;
    public CartItem item;
    public TextView titleText;
    public TextView totalPriceText;
    /**
     * Timer held by this row; it is ended after detaching and swapped for a new one on the next
     * attach.
     */
    public Timer timer = new Timer();
    /**
     * Set on detach, even though the actual cancel happens later, so that onAttachedToWindow knows
     * to make a new Timer.
     */
    private boolean timerCancelled;

    public CartBaoView(Context context) {
        super(context);
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList arrayList = new ArrayList();
        this.goodsAdapter = new MultiTypeGoodsAdapter(R.layout.re_cart_bao, 29, arrayList);
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public void iniView() {
        super.iniView();
        this.clearButton = findViewById(R.id.cart_bao_clear);
        this.cutButton = findViewById(R.id.iv_btn_cut);
        this.addButton = findViewById(R.id.iv_btn_add);
        this.numText = findViewById(R.id.et_num_in);
        this.titleText = findViewById(R.id.cb_title);
        this.checkIcon = findViewById(R.id.check_0);
        this.countText = findViewById(R.id.cb_numstr);
        this.totalPriceText = findViewById(R.id.cb_allprice);
        this.goodsRecycler = findViewById(R.id.cart_bao_re);
        this.goodsRecycler.setAdapter(this.goodsAdapter);
        RecyclerView recyclerView = this.goodsRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public void initListener() {
        super.initListener();
        // The check icon, number field and clear button share CartBaoClickListener with codes 0, 1
        // and 2; the minus and plus buttons use CartQuantityClickListener with codes 0 and 1.
        this.checkIcon.setOnClickListener(new CartBaoClickListener(this, 0));
        this.numText.setOnClickListener(new CartBaoClickListener(this, 1));
        this.cutButton.setOnClickListener(new CartQuantityClickListener(this, 0));
        this.addButton.setOnClickListener(new CartQuantityClickListener(this, 1));
        this.clearButton.setOnClickListener(new CartBaoClickListener(this, 2));
    }

    /**
     * Needs iniView to have run, since it writes to the found widgets; an item with an empty list
     * shows count 0 and total 0.0.
     */
    public void setData(CartItem cartItem) {
        this.item = cartItem;
        this.numText.setText(ShopUtils.trimNumber(cartItem.getPackNum()));
        this.titleText.setText(cartItem.getMsg());
        // Selection 1 shows the checked icon; any other value shows the unchecked one.
        this.checkIcon.setImageResource(cartItem.getSelection() == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
        this.countText.setText("" + cartItem.getList().size());
        // Starts at 0.0 and folds in ToastUtils.multiply(cartNumber, price) for each good with
        // ToastUtils.add; the result is concatenated to "", so it prints in Java's double format,
        // e.g. 11.0 rather than 11.
        double totalPrice = 0.0d;
        for (int i = 0; i < this.item.getList().size(); i++) {
            totalPrice = ToastUtils.add(totalPrice, ToastUtils.multiply(((CartGoods) this.item.getList().get(i)).getCartNumber(), ((CartGoods) this.item.getList().get(i)).getPrice()));
        }
        this.totalPriceText.setText("" + totalPrice);
        List<CartGoods> list = cartItem.getList();
        this.goodsAdapter.setNewData(list);
    }

    public CartBaoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CartBaoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scheduling on a cancelled java.util.Timer throws IllegalStateException, so a view that
        // comes back after detaching needs a fresh Timer.
        if (this.timerCancelled) {
            this.timer = new Timer();
            this.timerCancelled = false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The timer is handed over before super.onDetachedFromWindow(), and the cancel itself runs
        // 1000 ms later on that timer.
        CartListZhView.endAfterPendingUpdates(this.timer);
        this.timerCancelled = true;
        super.onDetachedFromWindow();
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXViewGroup
    public int getLayoutId() {
        return R.layout.view_bao_item;
    }
}
