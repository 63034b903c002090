/*
 * Cart control for a goods item that shows either a cart icon with a quantity badge or a go label,
 * depending on the item's activity type. setData accepts a Goods by converting it to a PopAddBean,
 * then sets visibility from the show flag and ac_type. It then refreshes the badge and the icon
 * state from the bean's counts.
 */
package com.ralvotro.angpai.tools.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.bean.base.PopAddBean;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.tools.ShopUtils;

public class GoodsAddView extends BaseXViewGroup {

    public ImageView cartIcon;
    public TextView numText;
    public TextView goText;
    /**
     * When false, setData hides the whole view but still updates the badge and the icon.
     */
    public boolean show = true ;

    public GoodsAddView(@NonNull Context context) {
        super(context);
    }

    public GoodsAddView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsAddView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        FrameLayout lyout = findViewById(R.id.view_gadd_cart_lyout);

        cartIcon = findViewById(R.id.view_gadd_cart);
        numText = findViewById(R.id.view_gadd_num);
        goText = findViewById(R.id.view_gadd_go);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_add;
    }

    public void setCartImg(boolean isChecked) {
        if (isChecked) {
            cartIcon.setImageResource(R.drawable.icon_home_shop);
        } else {
            cartIcon.setImageResource(R.drawable.icon_home_shop_un);
        }
    }

    public void setCartNum(double num) {
        // Zero or negative hides the badge, 150 shows "99+", and exactly 99 still goes through
        // trimNumber because the check is strictly greater than 99.
        if (num > 0) {
            if (num > 99) {
                numText.setText("99+");
            } else {
                numText.setText("x" + ShopUtils.trimNumber(num));
            }
            numText.setVisibility(VISIBLE);
        } else {
            numText.setVisibility(GONE);
        }
    }

    public void setData(Goods goods) {
        // The Goods is converted to a PopAddBean so both overloads share one display path.
        setData(JSONTools.modelAconvertoB(goods,PopAddBean.class));
    }

    public void setData(PopAddBean bean) {
        if (!show) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Any nonzero ac_type swaps the cart icon and badge for goText.
            if (bean.ac_type != 0) {
                cartIcon.setVisibility(GONE);
                numText.setVisibility(GONE);
                goText.setVisibility(VISIBLE);
            } else {
                cartIcon.setVisibility(VISIBLE);
                numText.setVisibility(VISIBLE);
                goText.setVisibility(GONE);
            }
        }
        // setCartNum sets numText's visibility last, from the count alone, so it overrides the
        // choice made in the branch above.
        setCartNum(bean.cartBasketCount);
        // The checked drawable is used only when the bean's quantity is positive.
        setCartImg(bean.quantity > 0);
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
