/*
 * Int action code plus a varargs payload; the payload is an empty array, not null, when omitted.
 */
package com.ralvotro.angpai.base.xxbase.event;

public class MsgEvent {

    public int action;
    public Object[] o;


    public MsgEvent(int action, Object... o) {
        this.action = action;
        this.o = o;
    }


}
