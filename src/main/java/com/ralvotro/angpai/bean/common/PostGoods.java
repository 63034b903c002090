package com.ralvotro.angpai.bean.common;

import java.util.List;

/**
 * Request for the full goods of a list of ids.
 */
public class PostGoods {
    public List<String> goodsIdList;
    public int columnType;
    public int customizedLabel;
}
