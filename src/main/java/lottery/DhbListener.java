package lottery;

/**
 * Told when the wheel's start button is pressed, to ask the server for the prize.
 */
public interface DhbListener {
    void requestPrize();
}
