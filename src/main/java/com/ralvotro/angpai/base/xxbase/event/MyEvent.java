package com.ralvotro.angpai.base.xxbase.event;

import tc.e_2;

/**
 * Every method calls the instance returned by e_2.b(), so all registering and sending goes through
 * that one object.
 */
public class MyEvent {
    public static void register(Object obj) {
        e_2.b().j(obj);
    }

    public static void unregister(Object obj) {
        e_2.b().l(obj);
    }

    public static void sendEvent(MsgEvent msgEvent) {
        e_2.b().e(msgEvent);
    }

    public static void sendStickyEvent(MsgEvent msgEvent) {
        e_2.b().h(msgEvent);
    }

    public static void sendEvent(int code) {
        e_2.b().e(new MsgEvent(code));
    }

    /**
     * With no extra arguments the payload array is empty, not null.
     */
    public static void sendEvent(int code, Object... objects) {
        e_2.b().e(new MsgEvent(code, objects));
    }

    public static void sendEventSticky(int code, Object... objects) {
        e_2.b().h(new MsgEvent(code, objects));
    }

    public static void sendLiveEvent(int code) {
        e_2.b().e(new MsgEvent(code));
    }
    public static void sendLiveEvent(int code, Object... objects) {
        e_2.b().h(new MsgEvent(code, objects));
    }
}
