/*
 * One entry of ReadRoot's rule list, holding a single value string.
 */
package com.ralvotro.angpai.bean.redp_bean;

public class ReadPckTxtBean {
    public String value;
}
