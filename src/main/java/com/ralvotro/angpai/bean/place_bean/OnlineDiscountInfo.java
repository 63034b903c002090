/*
 * Serializable holder of a remark string, readable by field or by getter.
 */
package com.ralvotro.angpai.bean.place_bean;

import java.io.Serializable;

public class OnlineDiscountInfo implements Serializable {
    public String remark;

    public String getRemark() {
        return remark;
    }
}
