/*
 * Handles a quantity chosen for one row's number input. On callback it writes the count from
 * objects[0] into the GoodsNumInputView and then calls GoodsItemGo.addToCart with that view. The
 * call carries a GoodsCartPriceCallback built with type code 2, so the cart result reaches
 * updateCartCount for the same adapter, position, goods and listener.
 */
package com.ralvotro.angpai.tools.item;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.main.page_cart.cart_emp.ForwardingViewChangeListener;

public final class GoodsNumInputCallback implements OnAppListener.OnViewChangeListener {
    public final GoodsNumInputView          view;
    public final Context                    context;
    public final BaseQuickAdapter           adapter;
    public final int                        position;
    public final Goods                      goods;
    public final ForwardingViewChangeListener listener;

    public GoodsNumInputCallback(GoodsNumInputView view,
                                 Context context,
                                 BaseQuickAdapter adapter,
                                 int position,
                                 Goods goods,
                                 ForwardingViewChangeListener listener) {
        this.view     = view;
        this.context  = context;
        this.adapter  = adapter;
        this.position = position;
        this.goods    = goods;
        this.listener = listener;
    }

    @Override
    public final void onCallback(int code, Object[] objects) {
        // objects[0] must be a boxed Double, or the cast throws. The view's text is set before
        // addToCart, so addToCart receives a view that already shows the new count.
        final double acCount = (double) objects[0];
        this.view.setEdtText(acCount);
        GoodsItemGo.addToCart(
                this.context,
                this.view,
                new GoodsCartPriceCallback(
                        this.adapter,
                        this.position,
                        this.goods,
                        this.listener,
                        2
                )
        );
    }
}
