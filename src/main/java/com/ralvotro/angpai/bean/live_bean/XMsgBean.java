package com.ralvotro.angpai.bean.live_bean;

/**
 * A live chat line. type: 0 chat, 1 goods bought, 2 red packet; owner 1 me, 2 the anchor.
 */
public class XMsgBean {
    public int type;
    public int owner;
    public String name;
    public String content;
    public String goods_name;
    public String user_sn;
    public int name_hide_flag;
    public String business_name;
    public String business_name_hide;
}
