package com.lornelio.xbase.plug;

import android.os.CountDownTimer;

/**
 * A restartable countdown on the main thread.
 */
public class CountTimer {

    public interface TimerListener {
        void onTick(long millis);

        void onFinish();
    }

    /**
     * A listener that gets the remaining time in seconds, also split into hours, minutes and
     * seconds.
     */
    public abstract static class CountTimerListener implements TimerListener {

        public abstract void onCountSecsListener(long secs);

        public abstract void onCountTaskFinish();

        public abstract void onChangeSecs2TimeListener(long secs, int hours, int mins, int secs2);

        @Override
        public void onTick(long millis) {
            long secs = millis / 1000;
            onCountSecsListener(secs);
            onChangeSecs2TimeListener(secs, (int) (secs / 3600), (int) (secs % 3600 / 60), (int) (secs % 60));
        }

        @Override
        public void onFinish() {
            onCountTaskFinish();
        }
    }

    private CountDownTimer timer;

    /**
     * Stops any running countdown and starts a new one of millisInFuture, ticking every interval.
     */
    public void startCountTimer(long millisInFuture, long interval, TimerListener listener) {
        stopCountTimer();
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    public void stopCountTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
