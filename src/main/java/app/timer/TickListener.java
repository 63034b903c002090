/*
 * Receives countdown ticks with milliseconds left, then a finish call.
 */
package app.timer;

/**
 *  计时器监听接口
 */
public interface TickListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
