/*
 * Int constants for the action field of MsgEvent, passed as the code argument of the MyEvent send
 * methods.
 */
package com.ralvotro.angpai.base.xxbase.event;

public class EventCode {
    public static final int CODE_CART = 1;
    public static final int CODE_MSG = 2;
    public static final int CODE_HOME_SECKILL = 3;
    public static final int CODE_WX_BIND = 4;
    public static final int UP_HOME = 5;

    public static final int UPUSER_OK = 17;
    public static final int PUB_HTTP_MSG = 18;
    public static final int PUB_HTTP_END = 19;
    public static final int PUB_HTTP_IMGS = 20;
    public static final int PUB_HTTP_IMGSP = 21;
    public static final int PUB_HTTP_GOODSLIST = 22;
    public static final int PUB_HTTP_GOODSERROR = 23;
    public static final int HTTP_OK = 24;
    public static final int HTTP_FINISH = 25;
    public static final int CHECK_USER = 32;


    public static final int PUB_HTTP_ERROR = 33;


    public static final int POP_START_NO = 111;
    public static final int POP_START_YES = 222;


    public static final int MAIN_BT_HOME = 333333;//切换到首页
    public static final int MAIN_BT_VIS = 333334;//切换到视频
    public static final int GET_CARTNUM = 332133;//获取购物车数量




    /**
     * 12122 and 12123 sit next to CallCode.XLISTPOP, 12121, without equalling it, and no two codes
     * in this class share a value.
     */
    public static final int POP_BLIST = 12122;
    public static final int POP_BLIST_CLEAR = 12123;

}
