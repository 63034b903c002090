package com.ralvotro.angpai.bean.fanli_bean;

import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;

// rebates by month
public class FanliYueRoot<T> {
    public XPageData<T> data;
    // the rebate summary shown above the list
    public String msg;
    public String price;
}
