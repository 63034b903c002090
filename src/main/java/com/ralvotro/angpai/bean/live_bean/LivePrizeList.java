package com.ralvotro.angpai.bean.live_bean;

/**
 * A prize won in a live room; prize_type 1 is a coupon.
 */
public class LivePrizeList {
    public int prize_type;
    public String name;
    public double denomination;
    public int useCondition;
    public int number;

    public int getPrize_type() {
        return prize_type;
    }

    public String getName() {
        return name;
    }

    public double getDenomination() {
        return denomination;
    }

    public int getUseCondition() {
        return useCondition;
    }

    public int getNumber() {
        return number;
    }
}
