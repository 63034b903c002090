package com.gardevan.live.bean;

/**
 * A live room's IM message (the data of an AliIMClass group message): chat, online count, live
 * status, pinned goods or a prize, depending on its code.
 */
public class AliMsgBean {
    public String uid;
    public int show_type;
    public String business_name;
    public String business_name_hide;
    public int name_hide_flag;
    public String user_sn;
    public String content;
    public int msg_status;
    public String goods_name;
    public int goodsId;
    public int is_flash;
    public int is_top;
    public String real_online;
    public int is_live;
    public int pushStatus;
    public int id;
    public int type;
    public int room_id;
    public long send_time_minutes;
    public int duration;

    public String getUid() {
        return uid;
    }
}
