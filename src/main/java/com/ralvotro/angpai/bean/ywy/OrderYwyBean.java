package com.ralvotro.angpai.bean.ywy;

// a customer order seen by the salesman
public class OrderYwyBean {
    public String order_number;
    public String business_name;
    public String create_time;
    public String total_amount;
    public String status_string;
    public int status_;
    // 3 cash on delivery, 4 credit
    public int payment_method;
    // 0 unpaid
    public int payment;
    public boolean cancel_enable;
    // 0 pending, 1 passed, 2 refused
    public int check_super;
    public String check_mark;
}
