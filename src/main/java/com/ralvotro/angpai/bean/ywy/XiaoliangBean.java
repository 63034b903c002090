/*
 * Holds picture, name, maker, spec and count as text, the sales money as a double, and the buyer
 * count.
 */
package com.ralvotro.angpai.bean.ywy;

// sales of a goods
public class XiaoliangBean {
    public String picUrl;
    public String goodsName;
    public String manufacturer;
    public String specification;
    public String sumCount;
    public double sumMoney;
    public int buyerCount;
}
