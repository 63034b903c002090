/*
 * Timer task that, on each run, casts the FrameHeader's data field to g_2 and calls
 * sendEmptyMessage on it, passing 2 when the header's kind is 0 and 1 for any other kind.
 */
package com.ralvotro.angpai.main.page_afront;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public final FrameHeader header;

    public CountdownTask(FrameHeader header) {
        this.header = header;
    }

    @Override
    public final void run() {
        // kind is read anew at each run, so changing it between runs changes the code sent; data
        // must hold a g_2 or the cast throws ClassCastException on the timer thread.
        if (header.kind == 0) {
            ((androidx.appcompat.app.g_2) header.data).sendEmptyMessage(2);
        } else {
            ((androidx.appcompat.app.g_2) header.data).sendEmptyMessage(1);
        }
    }
}
