package com.gardevan.live.bean;

import com.ralvotro.angpai.bean.live_bean.LiveGoods;

/**
 * Goods the anchor pushes to the room.
 */
public class GoodsData {
    public LiveGoods goods;
}
