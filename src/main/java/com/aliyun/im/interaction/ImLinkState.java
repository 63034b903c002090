/*
 * Maps link states to fixed int codes and back, using a lookup table built once when the enum
 * loads.
 */
package com.aliyun.im.interaction;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 *  IM Link事件，包含连接断开、连接等事件；连接指与IM服务器建立连接，即在线状态
 * 
 **/
@androidx.annotation.Keep
public enum ImLinkState {
    
    /** 初始状态 */
    IDLE(0),
    
    /** 服务器与客户端连接中  */
    CONNECTING(1),
    
    /** 服务器与客户端已连接  */
    CONNECTED(2),
    
    /** 服务器与客户端连接断开  */
    DISCONNECTED(3),
    ;

    final private int value;

    ImLinkState(int value) {
        this.value = value;
    }

    public static ImLinkState forValue(int value) {
        // Returns null for a code with no state. For example, forValue(2) gives CONNECTED and
        // forValue(7) gives null.
        return ValueToEnumMap.get(value);
    }

    private static final Map<Integer, ImLinkState> ValueToEnumMap;

    static {
        ValueToEnumMap = new HashMap<>();
        // Each constant's code is put in once, and the codes are distinct, so no entry overwrites
        // another.
        for (ImLinkState st : EnumSet.allOf(ImLinkState.class))
            ValueToEnumMap.put(st.getValue(), st);
    }

    public int getValue() {
        return value;
    }

}
