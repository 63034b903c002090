/*
 * Static wrappers that build a MsgEvent from a code and payload and post it to EventBus, either
 * normally or as sticky.
 */
package com.ralvotro.angpai.base.xxbase.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Every method calls the instance returned by EventBus.getDefault(), so all registering and sending goes through
 * that one object.
 */
public class MyEvent {
    public static void register(Object obj) {
        EventBus.getDefault().register(obj);
    }

    public static void unregister(Object obj) {
        EventBus.getDefault().unregister(obj);
    }

    public static void sendEvent(MsgEvent msgEvent) {
        EventBus.getDefault().post(msgEvent);
    }

    /**
     * Sticky events are kept per event class, and every event here is a MsgEvent, so each sticky
     * post replaces the last one whatever its code.
     */
    public static void sendStickyEvent(MsgEvent msgEvent) {
        EventBus.getDefault().postSticky(msgEvent);
    }

    public static void sendEvent(int code) {
        EventBus.getDefault().post(new MsgEvent(code));
    }

    public static void sendEvent(int code, Object... objects) {
        EventBus.getDefault().post(new MsgEvent(code, objects));
    }

    public static void sendEventSticky(int code, Object... objects) {
        EventBus.getDefault().postSticky(new MsgEvent(code, objects));
    }

    /**
     * Unlike the varargs overload below, this one posts normally, not sticky.
     */
    public static void sendLiveEvent(int code) {
        EventBus.getDefault().post(new MsgEvent(code));
    }
    public static void sendLiveEvent(int code, Object... objects) {
        EventBus.getDefault().postSticky(new MsgEvent(code, objects));
    }
}
