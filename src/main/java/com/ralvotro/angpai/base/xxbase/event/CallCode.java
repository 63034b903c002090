/*
 * Holds a single int code in a static constant.
 */
package com.ralvotro.angpai.base.xxbase.event;

public class CallCode {
    public static final int XLISTPOP = 12121;
}
