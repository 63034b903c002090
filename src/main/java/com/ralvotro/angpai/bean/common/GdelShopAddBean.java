package com.ralvotro.angpai.bean.common;

import com.ralvotro.angpai.bean.home_bean.GoodsDetail;
import com.ralvotro.angpai.bean.min_bean.AccountItem;

/**
 * A goods to add to one shop's cart (the salesman adds for a customer).
 */
public class GdelShopAddBean {
    public GoodsDetail goodsDetail;
    public AccountItem accountItem;

    public GdelShopAddBean(GoodsDetail goodsDetail, AccountItem accountItem) {
        this.goodsDetail = goodsDetail;
        this.accountItem = accountItem;
    }
}
