/*
 * Declares three constants with no fields or behaviour; their ordinals follow declaration order.
 */
package com.ralvotro.angpai.tools.timer;

public enum TimerState {
    START,
    PAUSE,
    FINISH
}
