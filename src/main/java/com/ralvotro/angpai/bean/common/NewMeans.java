package com.ralvotro.angpai.bean.common;

/**
 * One entry of an asset log (balance, credit, points, coins, red packets); type above 0 is spent, the
 * rest received.
 */
public class NewMeans {
    public int type;
    public String remark;
    public String orderNumber;
    public String numerical_value;
    public String create_time;

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getNumerical_value() {
        return numerical_value;
    }

    public String getCreate_time() {
        return create_time;
    }
}
