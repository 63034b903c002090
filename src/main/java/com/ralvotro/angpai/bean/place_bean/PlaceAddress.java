/*
 * A delivery address with express name and freight description; only the first four fields have
 * getters, so the last two are read through the public fields.
 */
package com.ralvotro.angpai.bean.place_bean;

public class PlaceAddress {
    public String consignee;
    public String mobile;
    public String district;
    public String address;
    public String expressDeliveryName;
    public String freightDescription;

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
