package com.ralvotro.angpai.bean.rec_bean;

import java.util.List;

// a recharge offer with its prize steps
public class RecBean {
    public String name;
    public String des;
    public int type;
    public List<RecListBean> prize;
}
