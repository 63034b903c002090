/*
 * Holds a login's username, business name and mobile with a list of AccountItem entries; list is
 * null until assigned.
 */
package com.ralvotro.angpai.bean.min_bean;

import java.util.List;

// accounts sharing the login's mobile
public class AccountData {
    public String username;
    public String business_name;
    public String mobile;
    public List<AccountItem> list;

    public String getUsername() {
        return username;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getMobile() {
        return mobile;
    }

    public List<AccountItem> getList() {
        return list;
    }
}
