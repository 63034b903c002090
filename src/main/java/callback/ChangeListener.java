package callback;

/**
 * Two callbacks that each receive a position.
 */
public interface ChangeListener {
    void l(int position);

    void f(int position);
}
