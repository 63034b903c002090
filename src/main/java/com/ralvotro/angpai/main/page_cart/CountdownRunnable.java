package com.ralvotro.angpai.main.page_cart;

import java.util.TimerTask;

/**
 * Runnable that CountdownTask posts to the UI thread. For every mode it calls
 * CartListTool.updateGoodsNum with the task's goods. task must be a CountdownTask, or the cast
 * throws.
 */
public final class CountdownRunnable implements Runnable {
    public final int mode;
    public final TimerTask task;

    public CountdownRunnable(TimerTask task, int cookie) {
        mode = cookie;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CartListTool.updateGoodsNum(((CountdownTask) (task)).goods);
                break;
            default:
                CartListTool.updateGoodsNum(((CountdownTask) (task)).goods);
                break;
        }
    }
}
