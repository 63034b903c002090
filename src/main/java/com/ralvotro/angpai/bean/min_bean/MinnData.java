package com.ralvotro.angpai.bean.min_bean;

public class MinnData {
    public BankInfo bank_info;

    // the shop's account for bank transfers
    public static class BankInfo {
        public String bank_account;
    }
}
