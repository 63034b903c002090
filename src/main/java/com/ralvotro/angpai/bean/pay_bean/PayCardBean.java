/*
 * A card's id, bank name and account number; isCheck starts false and orderNumber null.
 */
package com.ralvotro.angpai.bean.pay_bean;

// saved bank card
public class PayCardBean {
    public int id;
    public String bank_name;
    public String acctno;
    public boolean isCheck;
    public String orderNumber;
}
