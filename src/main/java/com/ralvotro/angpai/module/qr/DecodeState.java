/*
 * Gates CaptureHandler's frame requests: pending, allowed, or stopped.
 */
package com.ralvotro.angpai.module.qr;

public enum DecodeState {
    /**
     * 初始
     */
    PREVIEW,
    /**
     * 成功
     */
    SUCCESS,
    DONE
}
