/*
 * Events that CountTimer2.dispatchEvent maps onto its listener's callbacks.
 */
package app.timer;

/**
 * 事件枚举类
 */
public enum TimerEvent {
    TICK, FINISH, CANCEL
}
