package com.ralvotro.angpai.bean.invo_bean;

// the user's invoice information; type 2 needs the bank fields and the certificate image
public class InvoBean {
    public int id;
    public int type;
    public String customer_name;
    public String taxpayer_identity_number;
    public String open_bank;
    public String account_number;
    public String address;
    public String phone;
    public String img_url;
    public String remarks;
}
