package listener;

/**
 * Listener type of an order's button bar.
 */
public interface OrderBtnClickListener {
}
