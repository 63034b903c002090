/*
 * Enterprise, user and admin names, the nested salesman's name, and the order count and total held
 * as doubles.
 */
package com.ralvotro.angpai.bean.ywy;

// purchase statistics of a customer
public class HuiyuanBean {
    public String enterpriseName;
    public String userName;
    public String admin;
    public Salesman salesman;
    public double orderCount;
    public double sumMoney;

    public static class Salesman {
        public String name;
    }
}
