package com.ralvotro.angpai.bean.ywy;

import java.io.Serializable;

// a customer to clock in at
public class DakaUserBean implements Serializable {
    public String business_name;
    public String address;
    public boolean isCheck;
}
