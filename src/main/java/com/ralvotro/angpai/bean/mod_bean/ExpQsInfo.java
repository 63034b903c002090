/*
 * An order number with the ExpQsItem deliveries listed under it.
 */
package com.ralvotro.angpai.bean.mod_bean;

import java.util.List;

public class ExpQsInfo {
    public String order_number;
    public List<ExpQsItem> delivery;
}
