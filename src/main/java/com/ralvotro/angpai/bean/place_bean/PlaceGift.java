/*
 * A gift offer with its GiftList choices; isExpand starts false and nothing in this class sets it.
 */
package com.ralvotro.angpai.bean.place_bean;

import java.io.Serializable;
import java.util.List;

public class PlaceGift implements Serializable {
    public int id;
    public String name;
    public String describe;
    public int discount_type;
    public List<GiftList> gift;
    public boolean isExpand;
}
