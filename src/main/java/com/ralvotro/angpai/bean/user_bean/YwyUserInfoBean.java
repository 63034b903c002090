/*
 * Salesman name, code, group and commission totals as strings, plus a menu list of strings.
 */
package com.ralvotro.angpai.bean.user_bean;

import java.util.List;

// salesman profile
public class YwyUserInfoBean {
    public String user_name;
    public String code;
    public String group_name;
    public String total_commission;
    public String draw_commission;
    public List<String> menu;
    // the salesman's signature
    public String sign;
}
