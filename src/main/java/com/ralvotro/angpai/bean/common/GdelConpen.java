package com.ralvotro.angpai.bean.common;

/**
 * A coupon that can be exchanged for points.
 */
public class GdelConpen {
    public int id;
    public String name;
    public double money;
    public double amount;
    public int points;
    public int my_points;
    public Activity activity;

    /** The activity the coupon belongs to: where it applies and when it can be used. */
    public static class Activity {
        public String remarks;
        public String startTime;
        public String endTime;
    }
}
