/*
 * Holds the home page's activity blocks side by side, one field per kind, all of type
 * HomeXActTitle.
 */
package com.ralvotro.angpai.bean.home_bean;

/**
 * The home activity blocks.
 */
public class HomeXItem {
    public HomeXActTitle flashSaleData;
    public HomeXActTitle specialFlash;
    public HomeXActTitle promotional;
    public HomeXActTitle buyGift;
    public HomeXActTitle groupPurchaseData;
    public HomeXActTitle jingpinProduct;
    public HomeXActTitle hotProduct;
}
