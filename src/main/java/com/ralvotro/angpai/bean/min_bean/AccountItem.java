/*
 * One account entry: an id, a username and a business name.
 */
package com.ralvotro.angpai.bean.min_bean;

public class AccountItem {
    public String id;
    public String username;
    public String business_name;
}
