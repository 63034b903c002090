/*
 * The user's points, the packets on offer and the rule lines.
 */
package com.ralvotro.angpai.bean.redp_bean;

import java.util.List;

public class ReadRoot {
    // the user's points
    public int point;
    public List<ReadPckBean> packet;
    public List<ReadPckTxtBean> rule;
}
