/*
 * Carries a list of order ids, kept as strings.
 */
package com.ralvotro.angpai.bean.invo_bean;

import java.util.List;

public class OrderInvoPost {
    public List<String> order_ids;
}
