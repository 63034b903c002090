package com.ralvotro.angpai.main.page_min.address;

/**
 * A delivery address of user/info/deliveryAddress: the consignee, phone, region (codes and
 * names) and street address; isDefault 1 marks the default one.
 */
public class AddressBean {
    public int id;
    public String consignee;
    public String mobile;
    public int province_code;
    public int city_code;
    public int county_code;
    public String district;
    public String address;
    public int isDefault;
}
