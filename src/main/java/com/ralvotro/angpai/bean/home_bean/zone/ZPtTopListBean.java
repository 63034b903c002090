package com.ralvotro.angpai.bean.home_bean.zone;

import java.io.Serializable;

/**
 * A group-buy session: status 1 running; isAct 1 is an activity session.
 */
public class ZPtTopListBean implements Serializable {
    public int id;
    public String title;
    public int status;
    public int isAct;
    public String keyword;
    public String start_time;
    public String end_time;
    public boolean isClick;
}
