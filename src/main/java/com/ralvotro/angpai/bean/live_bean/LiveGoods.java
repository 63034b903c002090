package com.ralvotro.angpai.bean.live_bean;

import com.ralvotro.angpai.bean.goods.Goods;

/**
 * A goods of a live room. cartBasketStatus: 0 can be bought, 1 bought, 2 sold out.
 */
public class LiveGoods extends Goods {
    public String thumbnail;
    public String price;
    public String sequence;
    public String expirationTime;
    public int is_top;
    public int liveRoomId;
    public int cartBasketStatus;
    public boolean show_limit_number_message;
    public double mnum;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getCartBasketStatus() {
        return cartBasketStatus;
    }

    public void setCartBasketStatus(int cartBasketStatus) {
        this.cartBasketStatus = cartBasketStatus;
    }

    public double getMinimum() {
        return minimum;
    }

    public boolean isShow_limit_number_message() {
        return show_limit_number_message;
    }

    public double getMnum() {
        return mnum;
    }

    public void setMnum(double mnum) {
        this.mnum = mnum;
    }

    public void setPriceEnable(boolean priceEnable) {
        this.priceEnable = priceEnable;
    }
}
