package com.ralvotro.angpai.bean.user_bean;

import java.io.Serializable;

// a business licence; value reads 已过期 or 即将过期 near expiry
public class LicenceBean implements Serializable {
    public String name;
    public String value;
    public String licenceTime;
}
