package com.ralvotro.angpai.bean.home_bean;

/**
 * The flash-sale block of the home answer; the page reads it through HomeXItem.
 */
public class IndexFlashSale {
}
