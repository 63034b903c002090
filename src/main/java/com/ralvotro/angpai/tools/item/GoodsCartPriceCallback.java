/*
 * Turns a quantity reported by a callback into a cart update for one adapter row. When onCallback
 * fires, it reads objects[0] as a double. It then passes that value, with the stored adapter,
 * position, goods and forwarding listener, to GoodsItemGo.updateCartCount. The type code selects a
 * switch branch, but each branch performs the same update.
 */
package com.ralvotro.angpai.tools.item;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.main.page_cart.cart_emp.ForwardingViewChangeListener;

public final class GoodsCartPriceCallback implements OnAppListener.OnViewChangeListener {
    public final int                            type;
    public final ForwardingViewChangeListener   listener;
    public final Goods                          goods;
    public final BaseQuickAdapter               adapter;
    public final int                            position;

    public GoodsCartPriceCallback(BaseQuickAdapter adapter,
                                  int position,
                                  Goods goods,
                                  ForwardingViewChangeListener listener,
                                  int typeCode) {
        this.type     = typeCode;
        this.adapter  = adapter;
        this.position = position;
        this.goods    = goods;
        this.listener = listener;
    }

    @Override
    public final void onCallback(int code, Object[] objects) {
        // objects must be non-null and hold a boxed Double at index 0. An empty array throws
        // ArrayIndexOutOfBoundsException, a null element throws NullPointerException on unboxing,
        // and an Integer throws ClassCastException. The code argument is ignored.
        switch (this.type){
            case 0:
                final double addCount = (double) objects[0];
                GoodsItemGo.updateCartCount(this.adapter,this.position,this.goods,addCount,this.listener);
                break;
            case 1:
                final double replaceCount = (double) objects[0];
                GoodsItemGo.updateCartCount(this.adapter,this.position,this.goods,replaceCount,this.listener);
                break;
            default:
                final double acCount = (double) objects[0];
                GoodsItemGo.updateCartCount(this.adapter,this.position,this.goods,acCount,this.listener);
                break;
        }

    }
}
