package com.ralvotro.angpai.base.xxbase.http.post;

import com.lornelio.xbase.qk.model.CommonModel;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.bean.common.GoodsWords;

/**
 * JSON bodies for the OkGo path.
 */
public class PostClass {

    /**
     * The goods/search/onCondition body for page (sent as given) and the filters in words.
     */
    public static String post_onCondition(int page, GoodsWords words) {
        return JSONTools.toJSON(((CommonModel) CommonApi.buildGoodsList1Api2(page, words)).getParameter_obj());
    }
}
