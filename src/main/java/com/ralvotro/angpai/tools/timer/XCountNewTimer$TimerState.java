/*
 * Same three constants as TimerState, but a distinct and incompatible enum type.
 */
package com.ralvotro.angpai.tools.timer;

public enum XCountNewTimer$TimerState {
    START,
    PAUSE,
    FINISH
}
