/*
 * Balance, points and red packet amount, all held as doubles.
 */
package com.ralvotro.angpai.bean.user_bean;

public class AssetsBean {
    public double balance;
    public double point;
    public double hongbao;
}
