package com.ralvotro.angpai.bean.home_bean;

/**
 * Another custom promotion position of the home answer.
 */
public class OtherPosition {
}
