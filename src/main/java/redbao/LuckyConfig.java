package redbao;

/**
 * Settings of one red-packet rain: how long it lasts, how often packets drop, how fast they fall
 * (seconds per fall) and how much their size varies.
 */
public class LuckyConfig {
    public int duration_time;
    public double interval;
    public double speed;
    public float size_range;

    // The fall time in milliseconds.
    public double getSpeed() {
        return speed * 1000;
    }
}
