package com.ralvotro.angpai.bean.live_bean;

import com.ralvotro.angpai.bean.base.PopAddBean;

import java.util.List;

/**
 * A live room of the live list with the goods it sells.
 */
public class LiveListBean {
    public String name;
    public String describe;
    public String video_url;
    public List<PopAddBean> goods_info;
}
