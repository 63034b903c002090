package com.ralvotro.angpai.bean.cart_bean;

/**
 * Common supertype of the beans a cart row holds: goods, combinations and gift offers.
 */
public class BaseBean {
}
