/*
 * A Serializable wrapper around one msg string.
 */
package com.ralvotro.angpai.bean.fanli_bean;

import java.io.Serializable;

// rebate rule text
public class FanliRebateInfo implements Serializable {
    public String msg;
}
