/*
 * Pairs a threshold string with a list of CartZhInfoBean entries and an openStatus code.
 */
package com.ralvotro.angpai.bean.cart_bean;

import java.util.List;

public class CartZhLyoutBean {
    public String threshold;
    public List<CartZhInfoBean> poolInfo;
    // 1 unfolded
    public int openStatus;
}
