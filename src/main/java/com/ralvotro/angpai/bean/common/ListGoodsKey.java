package com.ralvotro.angpai.bean.common;

import java.util.List;

/**
 * A search result page that carries only goods ids.
 */
public class ListGoodsKey {
    public int pageNumber;
    public int totalPage;
    public List<Item> list;

    public static class Item {
        public int goodsId;

        public int getGoodsId() {
            return goodsId;
        }
    }

    public List<Item> getList() {
        return list;
    }
}
