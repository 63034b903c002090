/*
 * Wraps the list of BangItemBean rows that one ranking reply carries.
 */
package com.ralvotro.angpai.bean.ywy;

import java.util.List;

public class YwyBangRoot {
    public List<BangItemBean> list;
}
