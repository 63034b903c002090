/*
 * A ranking reply: overall sales and commission totals plus the per-salesman RankBean rows.
 */
package com.ralvotro.angpai.bean.ywy;

import java.util.List;

public class RankRoot {
    public double total_sales;
    public double total_commission;
    public List<RankBean> list;
}
